// Stand-in for Capacitor's bridge (BridgeActivity): only what MainActivity calls.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class BridgeActivity extends Activity {

  private Bridge bridge;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Unlike Capacitor, this loads no plugins or web app.
    WebView webView = new WebView(this);
    setContentView(webView);
    bridge = new Bridge(webView);
  }

  public Bridge getBridge() {
    return bridge;
  }
}
