/*
 * Reads the im_easter_egg_for_share setting from the primary settings provider and returns
 * DEFAULT_CONFIG whenever the provider yields null, so callers never get null.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.api.experiment.EasterEggForSharerExperimentConfig;

public final class EasterEggConfigHolder {
   /**
    * Built with five zeros and shared between the provider default and the null fallback.
    */
   public static final EasterEggForSharerExperimentConfig DEFAULT_CONFIG = new EasterEggForSharerExperimentConfig(0, 0, 0, 0, 0);

   public static EasterEggForSharerExperimentConfig getEasterEggConfig() {
      EasterEggForSharerExperimentConfig config = (EasterEggForSharerExperimentConfig)SettingsManager.getPrimaryProvider().getValue(EasterEggForSharerExperimentConfig.class, DEFAULT_CONFIG, "im_easter_egg_for_share", true);
      EasterEggForSharerExperimentConfig result;
      if (config != null) {
         result = config;
      } else {
         result = DEFAULT_CONFIG;
      }

      return result;
   }
}
