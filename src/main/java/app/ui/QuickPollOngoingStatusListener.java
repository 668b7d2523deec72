/*
 * Fires a quick poll ongoing condition when a POLL_NORMAL status change arrives and the broadcast
 * service reports POLL_NORMAL as APPLYING. The applyStatus argument is not read. The decision
 * rests on the status the service holds at the moment of the call.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdk.interaction.playcondition.QuickPollOngoingCondition;

public final class QuickPollOngoingStatusListener implements InteractionStatusListener {
    public final QuickPollOngoingCondition condition;

    public QuickPollOngoingStatusListener(QuickPollOngoingCondition quickPollOngoingCondition) {
        this.condition = quickPollOngoingCondition;
    }

    @Override
    public final void onStatusChanged(AbilityType abilityType, ApplyStatus applyStatus) {
        // The early return skips the service lookup for every ability except POLL_NORMAL.
        if (abilityType != AbilityType.POLL_NORMAL) {
            return;
        }
        // Only the service's current status decides the outcome. For example, an event that
        // carries a non-applying status still fires here if the service reports APPLYING.
        if (ServiceLocator.getService(IBroadcastService.class).getHostToolsCurrentStatus(AbilityType.POLL_NORMAL).applyStatus == ApplyStatus.APPLYING) {
            condition.onConditionChanged("observe");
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
