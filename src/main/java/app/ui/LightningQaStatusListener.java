/*
 * Connects lighting-question tool events to a lightning QA playbook entity. Apply results go to
 * the entity's start callback. Status updates call handleToolApplying, but only while the entity
 * is running and active and the tool is applying.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdk.interaction.playentity.LightningQaEntity;

public final class LightningQaStatusListener implements IStatusListener {
    public final LightningQaEntity entity;

    public LightningQaStatusListener(LightningQaEntity lightningQaEntity) {
        this.entity = lightningQaEntity;
    }

    @Override
    public final void onApplyResult(AbilityType abilityType, ApplyStatus applyStatus) {
        if (abilityType == AbilityType.LIGHTING_QUESTION) {
            // START_FAIL reports failure with the error flag set. Every other apply status for
            // this tool is treated as a successful start.
            if (applyStatus == ApplyStatus.START_FAIL) {
                InteractionStartCallback startCallback = this.entity.lightningQaStartCallback;
                if (startCallback != null) {
                    startCallback.onStartResult(false, true);
                }
            } else {
                InteractionStartCallback startCallback = this.entity.lightningQaStartCallback;
                if (startCallback != null) {
                    startCallback.onStartSuccess();
                }
            }
        }
    }

    @Override
    public final void onStatusUpdate(AbilityType abilityType, ApplyStatus applyStatus) {
        AbilityType lightingQuestion = AbilityType.LIGHTING_QUESTION;
        // The entity must be both running and active; otherwise the update is dropped before the
        // broadcast service is queried.
        if (abilityType == lightingQuestion && this.entity.isRunning() && this.entity.isActive()) {
            BasePlaybookEntity playbookEntity = this.entity;
            // The current status comes from the broadcast service; the applyStatus argument is not
            // consulted.
            if (ServiceLocator.get(IBroadcastService.class).getHostToolsCurrentStatus(lightingQuestion).status == ApplyStatus.APPLYING) {
                playbookEntity.handleToolApplying();
            }
        }
    }
}
