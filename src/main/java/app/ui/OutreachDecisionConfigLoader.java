/*
 * Loads the outreach decision config from the primary settings provider under the key
 * outreach_decision_config. It uses the holder's default when the lookup returns null, and logs
 * whichever config it ends up with.
 */
package app.ui;

import com.ss.android.ugc.aweme.outreach.signal.model.OutreachDecisionConfig;

import kotlin.jvm.functions.Function0;

public final class OutreachDecisionConfigLoader extends LambdaBase implements Function0 {
    public OutreachDecisionConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager settingsManager = SettingsManager.getPrimaryProvider();
        Object outreachDecisionConfig = OutreachDecisionConfigHolder.DEFAULT_CONFIG;
        // The default is also handed to the lookup itself. The null check below still protects the
        // result.
        Object value = settingsManager.getValue(false, "outreach_decision_config", 31744, OutreachDecisionConfig.class, outreachDecisionConfig, 2);
        if (value != null) {
            outreachDecisionConfig = value;
        }
        OutreachLog.logInfo("outreach_decision_config:" + outreachDecisionConfig);
        return outreachDecisionConfig;
    }
}
