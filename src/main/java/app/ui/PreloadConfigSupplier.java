/*
 * Reads ec_common_preload_config from the settings manager as an ECCommonPreloadConfig, supplying
 * the holder's default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECCommonPreloadConfig;

import kotlin.jvm.functions.Function0;

public final class PreloadConfigSupplier extends Lambda implements Function0 {
    public PreloadConfigSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager manager = SettingsManager.LIZLLL();
        Class<ECCommonPreloadConfig> configClass = ECCommonPreloadConfig.class;
        ECCommonPreloadConfig defaultConfig = PreloadConfigHolder.defaultPreloadConfig;
        Object config = manager.LJIIIIZZ("ec_common_preload_config", configClass, defaultConfig);
        // A null from settings also falls back to the default, so invoke never returns null.
        if (config != null) {
            return config;
        }
        return defaultConfig;
    }
}
