/*
 * Reads the pipo_container_prefetch_config setting through the settings manager on every call of
 * getPrefetchSettings.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.pipo.hybrid.settings.PipoPrefetchSettingConfig;

public final class PrefetchSettings4 {
   public static final PipoPrefetchSettingConfig defaultConfig = new PipoPrefetchSettingConfig(true, null, null);

   public PrefetchSettings4() {
   }

   public static final PipoPrefetchSettingConfig getPrefetchSettings() {
      SettingsManager manager = SettingsManager.LIZLLL();
      Class<PipoPrefetchSettingConfig> type = PipoPrefetchSettingConfig.class;
      // defaultConfig is both the fallback given to the lookup and the value returned when it
      // yields null, so callers never get null.
      PipoPrefetchSettingConfig config = defaultConfig;
      PipoPrefetchSettingConfig loaded = (PipoPrefetchSettingConfig) manager.LJIIIIZZ("pipo_container_prefetch_config", type, config);
      if (loaded != null) {
         return loaded;
      }
      return config;
   }
}
