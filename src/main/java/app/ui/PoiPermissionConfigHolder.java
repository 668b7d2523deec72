/*
 * Holds a default GPS permission-frequency config and a deferred value built from
 * PoiPermissionConfigFactory. getConfig reads the config through that deferred value.
 */
package app.ui;

import com.ss.android.ugc.tiktok.location.popup.config.FypPoiPermissionFrequencyConfig;

public final class PoiPermissionConfigHolder {
   public static final PoiPermissionConfigHolder INSTANCE;
   public static final FypPoiPermissionFrequencyConfig defaultConfig;
   public static final DeferredValue2 lazyConfig;

   public static FypPoiPermissionFrequencyConfig getConfig() {
      // The cast assumes the factory returns a FypPoiPermissionFrequencyConfig, which is true of
      // both its settings value and its fallback.
      return (FypPoiPermissionFrequencyConfig) lazyConfig.getValue();
   }

   static {
      PoiPermissionConfigHolder holder = new PoiPermissionConfigHolder();
      INSTANCE = holder;
      // Assigned before lazyConfig is created, because the factory reads defaultConfig as its
      // fallback.
      defaultConfig = new FypPoiPermissionFrequencyConfig(null, false, false, -1, -1, -1L, -1L);
      lazyConfig = LazyFactory2.create(new PoiPermissionConfigFactory());
   }
}
