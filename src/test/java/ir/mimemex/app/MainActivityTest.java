/*
 * Robolectric tests that launch MainActivity through the package's launch intent and check its
 * window flags, its bridge WebView and its download handling. JUnit builds a new instance for each
 * test method, so the field initializers give every test a freshly set-up activity. Downloads are
 * driven by calling the WebView's registered download listener directly. Their results are read
 * back from the shadowed DownloadManager queue and the latest toast.
 */
package ir.mimemex.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * Immersive sticky full-screen flags expected on the decor view; the tests compare the whole bit
   * set, so an extra or missing flag fails.
   */
  private static final int FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
      | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
      | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
      | View.SYSTEM_UI_FLAG_FULLSCREEN
      | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

  /**
   * Resolved through the package manager, so the first test also checks that MainActivity is the
   * launcher activity.
   */
  private final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
      .getLaunchIntentForPackage("ir.mimemex.app");
  /**
   * setup() runs create, start, resume and visible, so the bridge and its WebView exist before the
   * fields below read them.
   */
  private final ActivityController<MainActivity> controller =
      Robolectric.buildActivity(MainActivity.class, launch).setup();
  private final MainActivity activity = controller.get();
  private final WebView webView = activity.getBridge().getWebView();

  private final View decor = activity.getWindow().getDecorView();
  /**
   * Shadow of the DownloadManager service, which records each enqueued request in order for later
   * inspection.
   */
  private final ShadowDownloadManager downloads =
      shadowOf(activity.getSystemService(DownloadManager.class));

  @Test
  public void startsFullScreenWithTheBridgeWebView() {
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    assertEquals("ir.mimemex.app", activity.getPackageName());
    assertNull(activity.getActionBar());
    // Parent being the content frame shows the WebView was set as the content view itself, not
    // nested in another layout.
    assertSame(activity.findViewById(android.R.id.content), webView.getParent());
    assertEquals(FLAGS, decor.getSystemUiVisibility());
  }

  @Test
  public void regainingFocusHidesTheSystemBarsAgain() {
    // Clearing the flags stands for the bars being shown; losing focus must leave them alone, and
    // regaining focus must restore every flag.
    decor.setSystemUiVisibility(0);
    controller.windowFocusChanged(false);
    assertEquals(0, decor.getSystemUiVisibility());
    controller.windowFocusChanged(true);
    assertEquals(FLAGS, decor.getSystemUiVisibility());
  }

  @Test
  public void downloadsAreHandedToDownloadManager() {
    String[] urls = {"https://mimemex.ir/a.apk", "https://mimemex.ir/b.apk"};
    for (String url : urls) {
      // Mime type, user agent and disposition are empty, yet the test expects the fixed mime type
      // and file name below.
      shadowOf(webView).getDownloadListener().onDownloadStart(url, "", "", "", 1);
    }
    // One request per URL, so a second download must not be dropped or merged with the first.
    assertEquals(2, downloads.getRequestCount());
    for (int i = 0; i < urls.length; i++) {
      ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(i));
      assertEquals(Uri.parse(urls[i]), request.getUri());
      assertEquals("application/vnd.android.package-archive", request.getMimeType());
      assertEquals("Life OS", request.getTitle());
      assertEquals("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc\u2026",
          request.getDescription());
      assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED,
          request.getNotificationVisibility());
      // Only the path suffix is checked, so any parent directory before /Download passes.
      assertTrue(request.getDestination().getPath().endsWith("/Download/LifeOS-update.apk"));
    }
    // Only the latest toast is read, after both downloads have started.
    assertEquals("\u062f\u0627\u0646\u0644\u0648\u062f \u0622\u067e\u062f\u06cc\u062a \u0634\u0631\u0648\u0639 \u0634\u062f\u061b \u0627\u0632 \u0646\u0648\u0627\u0631\u0650 \u0627\u0639\u0644\u0627\u0646\u200c\u0647\u0627 \u0646\u0635\u0628 \u06a9\u0646.",
        ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void refusedDownloadEnqueuesNothing() {
    // A blob: URL with zero length must be refused: nothing queued, a toast naming the scheme, and
    // the activity left open.
    shadowOf(webView).getDownloadListener().onDownloadStart("blob:https://mimemex.ir/x", "", "", "", 0);
    assertEquals(0, downloads.getRequestCount());
    assertTrue(ShadowToast.getTextOfLatestToast().contains("blob:"));
    assertFalse(activity.isFinishing());
  }
}
