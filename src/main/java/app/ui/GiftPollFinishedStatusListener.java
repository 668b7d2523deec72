/*
 * Fires a gift poll finished condition when a POLL_QUICK_GIFT status change arrives and the
 * broadcast service reports that ability as not applying. The applyStatus argument is not read.
 * The decision rests on the status the service holds at the moment of the call.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdk.interaction.playcondition.GiftPollFinishedCondition;

public final class GiftPollFinishedStatusListener implements InteractionStatusListener {
    public final GiftPollFinishedCondition condition;

    public GiftPollFinishedStatusListener(GiftPollFinishedCondition giftPollFinishedCondition) {
        this.condition = giftPollFinishedCondition;
    }

    @Override
    public final void onStatusChanged(AbilityType abilityType, ApplyStatus applyStatus) {
        // The early return skips the service lookup for every other ability.
        if (abilityType != AbilityType.POLL_QUICK_GIFT) {
            return;
        }
        // Looks the status up again instead of trusting the event. For example, an event carrying
        // APPLYING still fires here if the service already reports some other status for
        // POLL_QUICK_GIFT.
        if (ServiceLocator.getService(IBroadcastService.class).getHostToolsCurrentStatus(AbilityType.POLL_QUICK_GIFT).applyStatus != ApplyStatus.APPLYING) {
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
