/*
 * Forwards poll status changes to a poll and gift vote entity. A change for POLL_NORMAL,
 * POLL_QUICK_GIFT or POLL_CUSTOMIZABLE calls the entity's isHostToolsBusy, whatever the
 * applyStatus is.
 */
package app.ui;

import com.bytedance.android.livesdk.interaction.playentity.PollAndGiftVoteEntity;

public final class PollAndGiftVoteStatusListener implements InteractionStatusListener {
    public final PollAndGiftVoteEntity entity;

    public PollAndGiftVoteStatusListener(PollAndGiftVoteEntity pollAndGiftVoteEntity) {
        this.entity = pollAndGiftVoteEntity;
    }

    @Override
    public final void onStatusChanged(AbilityType abilityType, ApplyStatus applyStatus) {
        if (abilityType == AbilityType.POLL_NORMAL || abilityType == AbilityType.POLL_QUICK_GIFT || abilityType == AbilityType.POLL_CUSTOMIZABLE) {
            entity.isHostToolsBusy();
        }
    }

    /**
     * Left empty, so status updates never reach the entity. Only onStatusChanged does.
     */
    @Override
    public final void onStatusUpdated(AbilityType abilityType, ApplyStatus applyStatus) {
    }
}
