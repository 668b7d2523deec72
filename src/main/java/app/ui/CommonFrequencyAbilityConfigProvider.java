/*
 * Zero-argument lambda that reads the CommonFrequencyAbilityConfig setting under the key
 * fcp_common_frequency_ability_config from the primary settings provider. It passes null as the
 * default and returns the config, or null when none is found.
 */
package app.ui;

import com.ss.android.ugc.aweme.outreach.frequency.config.CommonFrequencyAbilityConfig;

import kotlin.jvm.functions.Function0;

public final class CommonFrequencyAbilityConfigProvider extends LambdaBase implements Function0 {

    public CommonFrequencyAbilityConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object config = SettingsManager2.getPrimaryProvider()
                .getConfig(CommonFrequencyAbilityConfig.class, null, "fcp_common_frequency_ability_config", true);
        if (config != null) {
            return config;
        }
        return null;
    }
}
