/*
 * Supplier that reads the gps_frequency_control setting from the primary settings provider and
 * falls back to the holder's default config.
 */
package app.ui;

import com.ss.android.ugc.tiktok.location.popup.config.FypPoiPermissionFrequencyConfig;

import kotlin.jvm.functions.Function0;

public final class PoiPermissionConfigFactory extends LambdaBase implements Function0 {
   @Override
   public final Object invoke() {
      SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
      Class<FypPoiPermissionFrequencyConfig> configClass = FypPoiPermissionFrequencyConfig.class;
      FypPoiPermissionFrequencyConfig fallback = PoiPermissionConfigHolder.defaultConfig;
      // The default is passed to the lookup as its fallback. It is also returned when the lookup
      // yields null, so callers get the default rather than null in that case.
      Object value = settings.getConfigValue(configClass, fallback, "gps_frequency_control", false);
      if (value == null) {
         return fallback;
      }

      return value;
   }

   public PoiPermissionConfigFactory() {
      super(0);
   }
}
