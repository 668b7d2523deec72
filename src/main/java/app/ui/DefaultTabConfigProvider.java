package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.experiment.TabConfig;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the tab config from settings key "tab_fcp_config_v2".
 */
public final class DefaultTabConfigProvider extends _0mlQ implements Function0 {
    public DefaultTabConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager settings = SettingsManager.getInstance();
        TabConfig defaultConfig = TabConfigManager.defaultTabConfig;
        Object config = settings.getValue(false, "tab_fcp_config_v2", 31744, TabConfig.class, defaultConfig, 2);
        // A null setting falls back to the built-in default config.
        if (config != null) {
            return config;
        }
        return defaultConfig;
    }
}
