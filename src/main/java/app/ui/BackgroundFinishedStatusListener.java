/*
 * Bridges background status changes to a finished condition. When the background ability changes
 * to any status other than APPLYING, the listener marks the condition changed and reports true to
 * the condition's callback.
 */
package app.ui;

import com.bytedance.android.live.effect.playcondition.BackgroundFinishedCondition;

public final class BackgroundFinishedStatusListener implements InteractionStatusListener {
    public final BackgroundFinishedCondition condition;

    public BackgroundFinishedStatusListener(BackgroundFinishedCondition backgroundFinishedCondition) {
        this.condition = backgroundFinishedCondition;
    }

    @Override
    public final void onStatusChanged(AbilityType abilityType, ApplyStatus applyStatus) {
        if (abilityType == AbilityType.BACKGROUND && applyStatus != ApplyStatus.APPLYING) {
            condition.onConditionChanged("onApplyStatusChange");
            // The callback is read once into a local so that the null check and the call use the
            // same reference. A condition with no callback set is still marked changed.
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
