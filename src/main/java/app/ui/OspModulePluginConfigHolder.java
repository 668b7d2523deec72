/*
 * Holds a default EcomOspModulePluginConfig built from (true, true, null). It reads a fallback
 * config from settings and uses that default when nothing is returned.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspModulePluginConfig;

public final class OspModulePluginConfigHolder {
    public static final EcomOspModulePluginConfig defaultConfig;

    static {
        defaultConfig = new EcomOspModulePluginConfig(
                true, true, null
        );
    }

    public static final EcomOspModulePluginConfig getFallbackConfig() {
        SettingsManager manager = SettingsManager.LIZLLL();
        Class<EcomOspModulePluginConfig> clazz = EcomOspModulePluginConfig.class;
        EcomOspModulePluginConfig fallback = defaultConfig;
        // LJIIIIZZ receives the key `ecom_osp_module_plugin_fallback_settings`, the config class
        // and the default config.
        EcomOspModulePluginConfig result = (EcomOspModulePluginConfig) manager.LJIIIIZZ(
                "ecom_osp_module_plugin_fallback_settings", clazz, fallback
        );
        // A null result is replaced by the non-null default, so callers get a config object rather
        // than null.
        return result != null ? result : fallback;
    }
}
