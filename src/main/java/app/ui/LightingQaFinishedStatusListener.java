/*
 * Reports a lighting-question finished condition as matched when a lighting-question status update
 * arrives and the broadcast service says the tool is not applying.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdk.interaction.playcondition.LightingQaFinishedCondition;

public final class LightingQaFinishedStatusListener implements IStatusListener {
    public final LightingQaFinishedCondition condition;

    public LightingQaFinishedStatusListener(LightingQaFinishedCondition lightingQaFinishedCondition) {
        this.condition = lightingQaFinishedCondition;
    }

    /**
     * Apply results are ignored; only status updates can trigger a match.
     */
    @Override
    public final void onApplyResult(AbilityType abilityType, ApplyStatus applyStatus) {
    }

    @Override
    public final void onStatusUpdate(AbilityType abilityType, ApplyStatus applyStatus) {
        if (abilityType == AbilityType.LIGHTING_QUESTION) {
            IBroadcastService broadcastService = ServiceLocator.get(IBroadcastService.class);
            // The incoming status is ignored in favour of the service's current status. Any status
            // other than APPLYING matches, and every such update reports again.
            if (broadcastService.getHostToolsCurrentStatus(AbilityType.LIGHTING_QUESTION).status != ApplyStatus.APPLYING) {
                this.condition.logConditionMatch("observe");
                ConditionCallback callback = this.condition.callback;
                // A released condition has a null callback, so the match goes unreported.
                if (callback != null) {
                    callback.onResult(true);
                }
            }
        }
    }
}
