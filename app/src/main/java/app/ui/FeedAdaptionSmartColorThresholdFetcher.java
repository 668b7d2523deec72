/*
 * Reads feed_adaption_smart_color_background_threshold as a float, passing 0.25F as the last
 * argument, and returns it boxed for FeedAdaptionSmartColorThreshold's Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedAdaptionSmartColorThresholdFetcher extends Lambda implements Function0 {
   public FeedAdaptionSmartColorThresholdFetcher() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager2.getPrimaryProvider().getFloat(31744, "feed_adaption_smart_color_background_threshold", true, 0.25F);
   }
}
