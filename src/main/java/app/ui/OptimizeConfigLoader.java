/*
 * Lazy initializer that loads the outreach optimize config from settings.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.OutreachOptimizeConfig;

import kotlin.jvm.functions.Function0;

public final class OptimizeConfigLoader extends LambdaBase implements Function0 {
    public OptimizeConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 primaryProvider = SettingsManager2.getPrimaryProvider();
        Class<OutreachOptimizeConfig> cls = OutreachOptimizeConfig.class;
        OutreachOptimizeConfig defaultConfig = OptimizeConfigHolder3.defaultConfig;
        // Reads the outreach_optimize_config setting as OutreachOptimizeConfig from the primary
        // provider, passing defaultConfig as the default; a null result is still replaced by
        // defaultConfig, so invoke never returns null.
        Object settingObject2 = primaryProvider.getSettingObject2(cls, defaultConfig, "outreach_optimize_config", true);
        if (settingObject2 == null) {
            settingObject2 = defaultConfig;
        }
        return settingObject2;
    }
}
