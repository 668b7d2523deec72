/*
 * Lambda that reads the FrequencyProtocol stored under fcp_common_frequency_rule_config from the
 * primary settings provider. It passes FrequencyProtocolHolder.defaultProtocol as the default, and
 * also returns that default when the lookup gives null, so callers get the default rather than
 * null.
 */
package app.ui;

import com.ss.android.ugc.aweme.frequency.model.FrequencyProtocol;

import kotlin.jvm.functions.Function0;

public final class FrequencyRuleConfigLoader extends LambdaBase implements Function0 {
    public FrequencyRuleConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 primaryProvider = SettingsManager2.getPrimaryProvider();
        Class<FrequencyProtocol> cls = FrequencyProtocol.class;
        FrequencyProtocol protocol = FrequencyProtocolHolder.defaultProtocol;
        Object config = primaryProvider.getConfig(cls, protocol, "fcp_common_frequency_rule_config", true);
        if (config != null) {
            return config;
        }
        return protocol;
    }
}
