/*
 * Fires a quick poll finished condition when a POLL_NORMAL status change arrives and the broadcast
 * service reports POLL_NORMAL as not applying. The applyStatus argument is not read. The decision
 * rests on the status the service holds at the moment of the call.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdk.interaction.playcondition.QuickPollFinishedCondition;

public final class QuickPollFinishedStatusListener implements InteractionStatusListener {
    public final QuickPollFinishedCondition condition;

    public QuickPollFinishedStatusListener(QuickPollFinishedCondition quickPollFinishedCondition) {
        this.condition = quickPollFinishedCondition;
    }

    @Override
    public final void onStatusChanged(AbilityType abilityType, ApplyStatus applyStatus) {
        // The early return skips the service lookup for every ability except POLL_NORMAL.
        if (abilityType != AbilityType.POLL_NORMAL) {
            return;
        }
        // Looks the status up again instead of trusting the event. For example, an event carrying
        // APPLYING still fires here if the service already reports some other status for
        // POLL_NORMAL.
        if (ServiceLocator.getService(IBroadcastService.class).getHostToolsCurrentStatus(AbilityType.POLL_NORMAL).applyStatus != ApplyStatus.APPLYING) {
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
