/*
 * Supplies the integer level that FeedLiveCardWidgetLoad caches and accepts only when it is 1, 2
 * or 3.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedLiveCardWidgetLoadOptSupplier extends Lambda implements Function0 {
   public FeedLiveCardWidgetLoadOptSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "feed_live_card_widget_load_opt", true);
   }
}
