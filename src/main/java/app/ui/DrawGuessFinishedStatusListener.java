/*
 * Reports a draw-guess finished condition as matched when a draw-guess status update arrives and
 * the broadcast service says the tool is not applying.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdk.interaction.playcondition.DrawGuessFinishedCondition;

public final class DrawGuessFinishedStatusListener implements IStatusListener {
    public final DrawGuessFinishedCondition condition;

    public DrawGuessFinishedStatusListener(DrawGuessFinishedCondition drawGuessFinishedCondition) {
        this.condition = drawGuessFinishedCondition;
    }

    /**
     * Apply results play no part in this condition; only status updates matter.
     */
    @Override
    public final void onApplyResult(AbilityType abilityType, ApplyStatus applyStatus) {
    }

    @Override
    public final void onStatusUpdate(AbilityType abilityType, ApplyStatus applyStatus) {
        if (abilityType == AbilityType.DRAW_GUESS) {
            IBroadcastService broadcastService = ServiceLocator.get(IBroadcastService.class);
            // The status argument is ignored and the current status is read from the broadcast
            // service. Any status other than APPLYING counts as finished, so repeated updates can
            // report the match again.
            if (broadcastService.getHostToolsCurrentStatus(AbilityType.DRAW_GUESS).status != ApplyStatus.APPLYING) {
                this.condition.logConditionMatch("observe");
                ConditionCallback callback = this.condition.callback;
                // After the condition is released its callback is null, so nothing is reported.
                if (callback != null) {
                    callback.onResult(true);
                }
            }
        }
    }
}
