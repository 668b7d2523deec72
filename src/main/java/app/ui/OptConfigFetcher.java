/*
 * Supplies the milestone resource settings for the lazy value in MilestoneConfigs, read from
 * SettingsManager under "streak_milestone_resource_opt_settings".
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.im.streak.impl.milestone.MilestoneResourceOptConfig;

import kotlin.jvm.functions.Function0;

public final class OptConfigFetcher extends LambdaBase implements Function0 {

    public OptConfigFetcher() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object config = SettingsManager.getInstance().getValue("streak_milestone_resource_opt_settings", MilestoneResourceOptConfig.class, MilestoneConfigs.DEFAULT_OPT_CONFIG);
        // Falls back to DEFAULT_OPT_CONFIG when the lookup yields null, so invoke never returns
        // null.
        if (config != null) {
            return config;
        }
        return MilestoneConfigs.DEFAULT_OPT_CONFIG;
    }
}
