/*
 * Options read by LiveWebPageOpener when opening a live web page; only url is fixed, and the web
 * view title starts enabled.
 */
package app.ui;

public final class LiveWebPageConfig {
   public String title;
   public String statusBarColor;
   public String statusBarBgColor;
   public boolean hideNavBar;
   public boolean hideStatusBar;
   public boolean webViewTitleEnabled;
   public final String url;

   public LiveWebPageConfig(String url) {
      this.url = url;
      this.webViewTitleEnabled = true;
   }
}
