/*
 * Decides whether live card widget loading applies to a page: the page must pass isHomepageAllowed
 * and the cached level must be 1, 2 or 3.
 */
package app.ui;
import kotlin.LazyKt;
import kotlin.Lazy;

import android.text.TextUtils;

public final class FeedLiveCardWidgetLoad {
   public static final Lazy lazyValue = LazyKt.lazy(new FeedLiveCardWidgetLoadOptSupplier());

   public static final boolean isWidgetLoadEnabled(String pageTypeName) {
      boolean result;
      // getLoadOptLevel may run three times, but the lazy holder reads the setting once; level 0
      // or 4 returns false.
      if (isHomepageAllowed(pageTypeName) && (getLoadOptLevel() == 1 || getLoadOptLevel() == 2 || getLoadOptLevel() == 3)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final boolean isHomepageAllowed(String pageTypeName) {
      boolean result;
      // TextUtils.equals accepts null, so a null page name falls through to the release setting,
      // which is read only when neither page name matches.
      if (!TextUtils.equals(pageTypeName, "homepage_hot") && !TextUtils.equals(pageTypeName, "homepage_follow") && !SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "feed_live_card_widget_load_release", true, false)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public static final int getLoadOptLevel() {
      return ((Number)lazyValue.getValue()).intValue();
   }
}
