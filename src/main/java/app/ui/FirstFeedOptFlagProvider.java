/*
 * Zero-argument function that reads the first_feed_show_opt_mall_arch boolean from the primary
 * settings provider, returning false if the read throws.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FirstFeedOptFlagProvider extends LambdaBase implements Function0 {
   @Override
   public final Object invoke() {
      boolean fallback = false;

      boolean enabled;
      try {
         enabled = SettingsManager.getPrimaryProvider().getBool(31744, 2, "first_feed_show_opt_mall_arch", true, false);
      } catch (Throwable e) {
         enabled = fallback;
      }

      return enabled;
   }

   public FirstFeedOptFlagProvider() {
      super(0);
   }
}
