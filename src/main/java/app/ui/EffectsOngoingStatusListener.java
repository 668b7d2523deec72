/*
 * Reports the effects ability entering the applying state to an ongoing condition. It marks the
 * condition changed, then passes true to the callback if one is set.
 */
package app.ui;

import com.bytedance.android.live.effect.playcondition.EffectsOngoingCondition;

public final class EffectsOngoingStatusListener implements InteractionStatusListener {
    public final EffectsOngoingCondition condition;

    public EffectsOngoingStatusListener(EffectsOngoingCondition effectsOngoingCondition) {
        this.condition = effectsOngoingCondition;
    }

    @Override
    public final void onStatusChanged(AbilityType abilityType, ApplyStatus applyStatus) {
        // Other abilities, and EFFECTS changes to any status other than APPLYING, are ignored.
        // Those non-applying statuses are the ones that EffectsFinishedStatusListener handles.
        if (abilityType == AbilityType.EFFECTS && applyStatus == ApplyStatus.APPLYING) {
            condition.onConditionChanged("onApplyStatusChange");
            ConditionCallback conditionCallback = condition.callback;
            if (conditionCallback != null) {
                conditionCallback.onResult(true);
            }
        }
    }

    @Override
    public final void onStatusUpdated(AbilityType abilityType, ApplyStatus applyStatus) {
    }
}
