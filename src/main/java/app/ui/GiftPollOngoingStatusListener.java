/*
 * Fires a gift poll ongoing condition when a POLL_QUICK_GIFT status change arrives and the
 * broadcast service reports that ability as APPLYING. The applyStatus argument is not read. The
 * decision rests on the status the service holds at the moment of the call.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdk.interaction.playcondition.GiftPollOngoingCondition;

public final class GiftPollOngoingStatusListener implements InteractionStatusListener {
    public final GiftPollOngoingCondition condition;

    public GiftPollOngoingStatusListener(GiftPollOngoingCondition giftPollOngoingCondition) {
        this.condition = giftPollOngoingCondition;
    }

    @Override
    public final void onStatusChanged(AbilityType abilityType, ApplyStatus applyStatus) {
        // The early return skips the service lookup for every other ability.
        if (abilityType != AbilityType.POLL_QUICK_GIFT) {
            return;
        }
        // Only the service's current status decides the outcome. For example, an event that
        // carries a non-applying status still fires here if the service reports APPLYING.
        if (ServiceLocator.getService(IBroadcastService.class).getHostToolsCurrentStatus(AbilityType.POLL_QUICK_GIFT).applyStatus == ApplyStatus.APPLYING) {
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
