/*
 * Passes the attached task, converted to a shared effect, to the effects finish-setting condition
 * whenever an apply-status change arrives for the EFFECTS ability.
 */
package app.ui;

import com.bytedance.android.live.effect.playcondition.EffectsFinishSettingCondition;

public final class EffectsFinishSettingListener
implements InteractionStatusListener {

    public final EffectsFinishSettingCondition condition;

    public EffectsFinishSettingListener(EffectsFinishSettingCondition finishSettingCondition) {
        this.condition = finishSettingCondition;
    }
    /**
     * Assigned externally; while it is null, matching changes are dropped rather than forwarded
     * with a default.
     */
    public PlaybookTask effect;

    @Override
    public final void onApplyStatusChange(AbilityType2 abilityType, ApplyStatus2 applyStatus) {
        if (abilityType != AbilityType2.EFFECTS) {
        } else {
            PlaybookTask localEffect = this.effect;
            // Conversion goes through the shared parser helper rather than parsing the status
            // string here.
            if (localEffect != null) {
                condition.isEffectApplying(SharedEffectParser.toSharedEffect(localEffect));
            }
        }
    }

    @Override
    public final void onStatusChange(AbilityType2 ability, ApplyStatus2 status) {
    }
}
