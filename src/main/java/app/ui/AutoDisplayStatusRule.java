/*
 * Pendant rule evaluated on the tick trigger, whose pass or fail result is a fixed flag parsed
 * once from the rule metadata. Each check also bumps a shared report counter when the cached task
 * at index 0 has claimed its reward.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.ValidRule;

public final class AutoDisplayStatusRule extends PendantRule {
    public final boolean enabled;

    public AutoDisplayStatusRule(ValidRule validRule) {
        boolean z;
        String str = validRule.ruleMeta;
        // Boolean.parseBoolean returns true only for "true" in any letter case, so "yes" or "1"
        // give false, and so does null metadata here.
        if (str == null) {
            z = false;
        } else {
            z = Boolean.parseBoolean(str);
        }
        this.enabled = z;
    }

    @Override
    public final String getRuleKey() {
        return "auto_display_status_report";
    }

    @Override
    public final String getTriggerType() {
        return "tick";
    }

    @Override
    public final boolean check(InteractiveRequest request) {
        WatchTaskHost watchTask = (WatchTaskHost) IncentiveManagerHolder.INSTANCE.getCachedTask(0);
        // The counter grows on every check while the reward stays claimed, whatever flag is
        // returned.
        if (watchTask != null && watchTask.isRewardClaimed()) {
            AutoPlayTaskStore.reportCount++;
        }
        return this.enabled;
    }
}
