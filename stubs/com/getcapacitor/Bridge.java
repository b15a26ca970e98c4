// Stand-in for Capacitor's bridge (Bridge): holds the WebView that shows the app.
package com.getcapacitor;

import android.webkit.WebView;

public class Bridge {

  private final WebView webView;

  /**
   * This stub only stores the WebView. Capacitor's Bridge also sets up plugins.
   */
  Bridge(WebView webView) {
    this.webView = webView;
  }

  public WebView getWebView() {
    return webView;
  }
}
