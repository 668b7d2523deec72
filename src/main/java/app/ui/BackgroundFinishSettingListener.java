/*
 * Feeds the background finish-setting condition a shared effect parsed from the attached task's
 * status whenever an apply-status change arrives for the BACKGROUND ability. Unlike the
 * entity-side background listener it has no active check, so every matching change is forwarded.
 */
package app.ui;

import com.bytedance.android.live.effect.playcondition.BackgroundFinishSettingCondition;
import com.bytedance.android.livesdk.model.SharedEffect;

public final class BackgroundFinishSettingListener
implements InteractionStatusListener {

    public final BackgroundFinishSettingCondition condition;

    public BackgroundFinishSettingListener(BackgroundFinishSettingCondition settingCondition) {
        this.condition = settingCondition;
    }
    /**
     * Assigned externally; while it is null the parser receives a null string and the blank
     * SharedEffect("", "", null) default.
     */
    public PlaybookTask effect;

    @Override
    public final void onApplyStatusChange(AbilityType2 abilityType, ApplyStatus2 applyStatus) {
        // Only the ability type is tested; the apply status value is ignored.
        if (abilityType != AbilityType2.BACKGROUND) {
        } else {
            PlaybookTask localBackgroundEffect1 = this.effect;
            String json = localBackgroundEffect1 != null ? localBackgroundEffect1.status : null;
            SharedEffect parsedShared =
                PlaybookUtils3.parseOrDefault(SharedEffect.class, json, new SharedEffect("", "", null));
            condition.isEffectApplying(parsedShared);
        }
    }

    @Override
    public final void onStatusChange(AbilityType2 ability, ApplyStatus2 status) {
    }
}
