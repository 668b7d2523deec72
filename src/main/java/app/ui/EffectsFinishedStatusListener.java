/*
 * Reports the effects ability leaving the applying state to a finished condition. It marks the
 * condition changed, then passes true to the callback if one is set.
 */
package app.ui;

import com.bytedance.android.live.effect.playcondition.EffectsFinishedCondition;

public final class EffectsFinishedStatusListener implements InteractionStatusListener {
    public final EffectsFinishedCondition condition;

    public EffectsFinishedStatusListener(EffectsFinishedCondition effectsFinishedCondition) {
        this.condition = effectsFinishedCondition;
    }

    @Override
    public final void onStatusChanged(AbilityType abilityType, ApplyStatus applyStatus) {
        // Any status other than APPLYING counts as finished. Nothing here remembers earlier
        // events, so every such change for EFFECTS fires again, not only the first.
        if (abilityType == AbilityType.EFFECTS && applyStatus != ApplyStatus.APPLYING) {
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
