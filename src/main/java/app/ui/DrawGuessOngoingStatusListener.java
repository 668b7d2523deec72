/*
 * Reports a draw-guess ongoing condition as matched when a draw-guess status update arrives while
 * the broadcast service reports the tool as APPLYING.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdk.interaction.playcondition.DrawGuessOngoingCondition;

public final class DrawGuessOngoingStatusListener implements IStatusListener {
    public final DrawGuessOngoingCondition condition;

    public DrawGuessOngoingStatusListener(DrawGuessOngoingCondition drawGuessOngoingCondition) {
        this.condition = drawGuessOngoingCondition;
    }

    /**
     * Apply results are not used by this condition.
     */
    @Override
    public final void onApplyResult(AbilityType abilityType, ApplyStatus applyStatus) {
    }

    @Override
    public final void onStatusUpdate(AbilityType abilityType, ApplyStatus applyStatus) {
        if (abilityType == AbilityType.DRAW_GUESS) {
            IBroadcastService broadcastService = ServiceLocator.get(IBroadcastService.class);
            // The passed status is not used. The match depends only on the service's current
            // status and is logged with the message "get status".
            if (broadcastService.getHostToolsCurrentStatus(AbilityType.DRAW_GUESS).status == ApplyStatus.APPLYING) {
                this.condition.logConditionMatch("get status");
                ConditionCallback callback = this.condition.callback;
                // A released condition has a null callback and reports nothing.
                if (callback != null) {
                    callback.onResult(true);
                }
            }
        }
    }
}
