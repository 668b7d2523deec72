/*
 * Reports the enhance ability leaving the applying state to a finished condition. It marks the
 * condition changed, then passes true to the callback if one is set.
 */
package app.ui;

import com.bytedance.android.live.effect.playcondition.EnhanceFinishedCondition;

public final class EnhanceFinishedStatusListener implements InteractionStatusListener {
    public final EnhanceFinishedCondition condition;

    public EnhanceFinishedStatusListener(EnhanceFinishedCondition enhanceFinishedCondition) {
        this.condition = enhanceFinishedCondition;
    }

    @Override
    public final void onStatusChanged(AbilityType abilityType, ApplyStatus applyStatus) {
        // Any non-APPLYING status for ENHANCE fires, and each such change fires again because no
        // earlier result is kept.
        if (abilityType == AbilityType.ENHANCE && applyStatus != ApplyStatus.APPLYING) {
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
