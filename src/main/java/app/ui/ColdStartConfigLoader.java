/*
 * Zero-argument Kotlin function that loads the cold-start experiment config from the primary
 * SettingsManager under the key inner_push_cold_start_exp, passing
 * AlveVexColdStartExp.defaultConfig as the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.setting.AlveVexColdStartExp;

import kotlin.jvm.functions.Function0;

public final class ColdStartConfigLoader extends LambdaBase implements Function0 {
    public ColdStartConfigLoader() {
        super(0);
    }

    // Reads the config from settings, falling back to the built-in default.
    @Override
    public Object invoke() {
        SettingsManager provider = SettingsManager.getPrimaryProvider();
        Class<AlveVexColdStartExp.Config> configClass = AlveVexColdStartExp.Config.class;
        AlveVexColdStartExp.Config defaultConfig = AlveVexColdStartExp.defaultConfig;
        Object obj = provider.getValue(configClass, defaultConfig, "inner_push_cold_start_exp", true);
        // Guards against a null from the provider, so invoke returns defaultConfig in that case
        // rather than null.
        return obj != null ? obj : defaultConfig;
    }
}
