/*
 * Connects draw-guess tool events to a draw-guess playbook entity. Apply results go to the
 * entity's start callback. Status updates call handleToolApplying, but only while the entity is
 * running and active and the tool is applying.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdk.interaction.playentity.DrawGuessEntity;

public final class DrawGuessStatusListener implements IStatusListener {
    public final DrawGuessEntity entity;

    public DrawGuessStatusListener(DrawGuessEntity drawGuessEntity) {
        this.entity = drawGuessEntity;
    }

    @Override
    public final void onApplyResult(AbilityType abilityType, ApplyStatus applyStatus) {
        if (abilityType == AbilityType.DRAW_GUESS) {
            // START_FAIL reports failure with the error flag set. Every other apply status for
            // this tool counts as a successful start.
            if (applyStatus == ApplyStatus.START_FAIL) {
                InteractionStartCallback startCallback = this.entity.drawGuessStartCallback;
                if (startCallback != null) {
                    startCallback.onStartResult(false, true);
                }
            } else {
                InteractionStartCallback startCallback = this.entity.drawGuessStartCallback;
                if (startCallback != null) {
                    startCallback.onStartSuccess();
                }
            }
        }
    }

    @Override
    public final void onStatusUpdate(AbilityType abilityType, ApplyStatus applyStatus) {
        AbilityType drawGuess = AbilityType.DRAW_GUESS;
        // The entity must be both running and active; otherwise the update is dropped before the
        // service is queried.
        if (abilityType == drawGuess && this.entity.isRunning() && this.entity.isActive()) {
            BasePlaybookEntity playbookEntity = this.entity;
            // Status is read again from the broadcast service; the applyStatus argument is not
            // consulted.
            if (ServiceLocator.get(IBroadcastService.class).getHostToolsCurrentStatus(drawGuess).status == ApplyStatus.APPLYING) {
                playbookEntity.handleToolApplying();
            }
        }
    }
}
