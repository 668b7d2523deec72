/*
 * Loads the "player_ext_app_log" config as an ExtAppLogConfig through the primary settings
 * provider. The holder's shared default config is passed in with the key.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ExtAppLogConfig;

import kotlin.jvm.functions.Function0;

/**
 * Lambda for loading the ExtAppLog config.
 */
public final class ExtAppLogConfigLoader extends LambdaBase implements Function0 {

    public ExtAppLogConfigLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
        Class<ExtAppLogConfig> key = ExtAppLogConfig.class;
        ExtAppLogConfig defaultValue = ExtAppLogConfigHolder.defaultConfig;
        Object loaded = settingsManager.getSettingOf(
                key, defaultValue, "player_ext_app_log", true);
        // A null lookup result falls back to the static default, so this invoke never returns
        // null.
        return loaded != null ? loaded : defaultValue;
    }
}
