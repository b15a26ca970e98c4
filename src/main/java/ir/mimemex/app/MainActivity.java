/*
 * Keeps the Capacitor bridge screen in immersive fullscreen and hands WebView downloads to the
 * system DownloadManager. onCreate hides the system bars once and sets a download listener on the
 * bridge WebView. onWindowFocusChanged hides the bars again each time the window regains focus.
 * Every download, whatever its URL or reported type, is saved under one fixed APK name in public
 * Downloads.
 */
package ir.mimemex.app;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.Toast;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Must run first so the bridge and its WebView exist before getBridge() is called below.
    super.onCreate(savedInstanceState);

    // --- LifeOS Fullscreen (immersive) ---
    hideSystemBars();

    // --- WebView download -> Android DownloadManager (APK update) ---
    try {
      WebView webView = getBridge().getWebView();
      webView.setDownloadListener(new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
          try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // Forced to the APK type; the listener's mimetype argument is ignored.
            request.setMimeType("application/vnd.android.package-archive");
            request.setTitle("Life OS");
            request.setDescription("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc\u2026");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "LifeOS-update.apk");

            DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);

            Toast.makeText(getApplicationContext(), "\u062f\u0627\u0646\u0644\u0648\u062f \u0622\u067e\u062f\u06cc\u062a \u0634\u0631\u0648\u0639 \u0634\u062f\u061b \u0627\u0632 \u0646\u0648\u0627\u0631\u0650 \u0627\u0639\u0644\u0627\u0646\u200c\u0647\u0627 \u0646\u0635\u0628 \u06a9\u0646.", Toast.LENGTH_LONG).show();
          } catch (Exception e) {
            // Any failure while building or enqueueing the request is shown as the exception text
            // instead of crashing the activity.
            Toast.makeText(getApplicationContext(), String.valueOf(e), Toast.LENGTH_LONG).show();
          }
        }
      });
    } catch (Exception e) {
      // no-op
    }
  }


  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Flags are reapplied only on gaining focus; losing focus leaves them unchanged.
    if (hasFocus) {
      hideSystemBars();
    }
  }

  private void hideSystemBars() {
    try {
      // The LAYOUT flags let content extend behind the bars so it does not shift when they hide;
      // IMMERSIVE_STICKY makes bars revealed by a swipe hide again on their own.
      int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_FULLSCREEN
          | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
      getWindow().getDecorView().setSystemUiVisibility(flags);
    } catch (Exception e) {
      // no-op
    }
  }
}
