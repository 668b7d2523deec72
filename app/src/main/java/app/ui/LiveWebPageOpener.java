/*
 * Packs a LiveWebPageConfig into a Bundle of browser flags, then passes the bundle, the page URL
 * and the context to the host action service's openLiveBrowser.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.android.livesdkapi.host.IHostAction;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveWebPageOpener {
   public static volatile LiveWebPageOpener instance;

   // Opens the live browser with the given page configuration
   public static final void openLiveWebPage(Context context, LiveWebPageConfig config) {
      Bundle bundle = new Bundle();
      bundle.putBoolean("hide_nav_bar", config.hideNavBar);
      bundle.putBoolean("hide_status_bar", config.hideStatusBar);
      // ViewUtils5.putBundleString takes the key first and the value second, with the bundle last.
      ViewUtils5.putBundleString("title", config.title, bundle);
      // The progress indicator is turned off whatever the config says.
      bundle.putBoolean("show_progress", false);
      bundle.putBoolean("bundle_user_webview_title", config.webViewTitleEnabled);
      ViewUtils5.putBundleString("status_bar_color", config.statusBarColor, bundle);
      ViewUtils5.putBundleString("status_bar_bg_color", config.statusBarBgColor, bundle);
      // The background color comes from a fixed color resource, not from the config.
      bundle.putInt("bundle_web_view_background_color", DisplayUtils3.getColorResource(R.color.a23));
      // original_scheme and soft_input_mode are always passed as null.
      ViewUtils5.putBundleString("original_scheme", null, bundle);
      ViewUtils5.putBundleString("soft_input_mode", null, bundle);

      ServiceLocator26.getService(IHostAction.class).openLiveBrowser(config.url, bundle, context);
   }
}
