/*
 * Bridges background status changes to an ongoing condition. When the background ability changes
 * to APPLYING, the listener marks the condition changed and reports true to the condition's
 * callback.
 */
package app.ui;

import com.bytedance.android.live.effect.playcondition.BackgroundOngoingCondition;

public final class BackgroundOngoingStatusListener implements InteractionStatusListener {
    public final BackgroundOngoingCondition condition;

    public BackgroundOngoingStatusListener(BackgroundOngoingCondition backgroundOngoingCondition) {
        this.condition = backgroundOngoingCondition;
    }

    @Override
    public final void onStatusChanged(AbilityType abilityType, ApplyStatus applyStatus) {
        // Fires only on APPLYING and ignores other abilities and other statuses. The finished
        // listener for background fires on exactly the remaining statuses.
        if (abilityType == AbilityType.BACKGROUND && applyStatus == ApplyStatus.APPLYING) {
            condition.onConditionChanged("onApplyStatusChange");
            ConditionCallback conditionCallback = condition.callback;
            if (conditionCallback != null) {
                conditionCallback.onResult(true);
            }
        }
    }

    /**
     * Left empty, so onStatusUpdated events never reach the condition. Only onStatusChanged does.
     */
    @Override
    public final void onStatusUpdated(AbilityType abilityType, ApplyStatus applyStatus) {
    }
}
