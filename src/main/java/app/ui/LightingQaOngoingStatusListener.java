/*
 * Reports a lighting-question ongoing condition as matched when a lighting-question status update
 * arrives while the broadcast service reports the tool as APPLYING.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdk.interaction.playcondition.LightingQaOngoingCondition;

public final class LightingQaOngoingStatusListener implements IStatusListener {
    public final LightingQaOngoingCondition condition;

    public LightingQaOngoingStatusListener(LightingQaOngoingCondition lightingQaOngoingCondition) {
        this.condition = lightingQaOngoingCondition;
    }

    /**
     * Apply results are not used by this condition.
     */
    @Override
    public final void onApplyResult(AbilityType abilityType, ApplyStatus applyStatus) {
    }

    @Override
    public final void onStatusUpdate(AbilityType abilityType, ApplyStatus applyStatus) {
        if (abilityType == AbilityType.LIGHTING_QUESTION) {
            IBroadcastService broadcastService = ServiceLocator.get(IBroadcastService.class);
            // The match depends on the service's current status rather than the applyStatus
            // argument, and each qualifying update reports again.
            if (broadcastService.getHostToolsCurrentStatus(AbilityType.LIGHTING_QUESTION).status == ApplyStatus.APPLYING) {
                this.condition.logConditionMatch("observe");
                ConditionCallback callback = this.condition.callback;
                // After release the callback is null, so nothing is reported.
                if (callback != null) {
                    callback.onResult(true);
                }
            }
        }
    }
}
