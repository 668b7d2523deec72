/*
 * Reads the feed_live_card_fps_opt integer that FeedLiveCardFpsOpt caches and masks with 4 to get
 * its flag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedLiveCardFpsOptSupplier extends Lambda implements Function0 {
   public FeedLiveCardFpsOptSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "feed_live_card_fps_opt", true);
   }
}
