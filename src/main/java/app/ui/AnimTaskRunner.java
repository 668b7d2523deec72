/*
 * Resets a fans club animation holder and then resumes its queued animations. reset clears the
 * holder's running-animation flags and the guidance manager's interaction state. It then drains
 * the holder's queue from the front, dropping items until one qualifies, and hands that item back
 * to the holder through enqueueAnimation. The holder, its guide helper state and its queue are
 * changed in place, so every other user of the same holder sees the reset.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class AnimTaskRunner implements Resettable3 {
    /**
     * Owns all the state that reset touches: animation flags, guidance state, the queue and the
     * current fans state.
     */
    public final FansClubAnimHolder holder;

    public AnimTaskRunner(FansClubAnimHolder fansClubAnimHolder) {
        this.holder = fansClubAnimHolder;
    }

    /**
     * Clears state first and replays at most one queued item afterwards. The follow state is reset
     * only when an animation was in progress.
     */
    @Override
    public final void reset() {
        FansClubAnimHolder fansClubAnimHolder = this.holder;
        if (fansClubAnimHolder.isAnimating) {
            fansClubAnimHolder.resetFollowState();
        }
        FansClubAnimHolder fansClubAnimHolder2 = this.holder;
        fansClubAnimHolder2.currentAnimType = null;
        fansClubAnimHolder2.animStarted = false;
        LiveGuidanceManager liveGuidanceManager = fansClubAnimHolder2.guideHelper;
        DataChannel dataChannel = fansClubAnimHolder2.dataChannel;
        if (dataChannel != null) {
            LiveUtilsKt.getChannelId(dataChannel);
        }
        // The interaction info object is reset in place rather than replaced, so anything holding
        // the same reference sees it inactive, with empty text, type 0 and no extra.
        FansClubAnimInteractionInfo value = liveGuidanceManager.state;
        if (value != null) {
            value.active = false;
            value.text = "";
            value.interactionType = 0;
            value.extra = null;
        }
        FansClubAnimHolder fansClubAnimHolder3 = this.holder;
        AnimQueue animQueue = fansClubAnimHolder3.animController;
        FansClubState fansClubState = fansClubAnimHolder3.fansClubState;
        long currentLevel;
        long currentPoints;
        // Without a current fans state the baseline is level 0 and 0 points, so any item with a
        // positive level or a positive target point count qualifies.
        if (fansClubState != null) {
            currentLevel = fansClubState.fansLevel;
            currentPoints = fansClubState.points;
        } else {
            currentLevel = 0L;
            currentPoints = 0L;
        }
        // Replay the first queued animation that is ahead of the current state or must always be shown.
        while (!animQueue.queue.isEmpty()) {
            // Each poll removes the item, so items that fail the check below are discarded rather
            // than kept for later. A null entry is skipped.
            AnimItem next = ListUtils.pollOrNull(animQueue.queue);
            if (next == null) {
                continue;
            }
            FansClubState itemState = next.fansState;
            long itemLevel;
            long itemPoints;
            if (itemState != null) {
                itemLevel = itemState.fansLevel;
                itemPoints = itemState.points;
            } else {
                itemLevel = 0L;
                itemPoints = 0L;
            }
            // The item's points plus its delay form the target that is compared with the current
            // points. For example, item points 90 and delay 5 give 95, which does not exceed a
            // current 100.
            long targetPoints = itemPoints + next.delayMs;
            FansClubAnimType type = next.type;
            // An item qualifies if it raises the level or the points, or if it is a
            // finish-all-task or sleep-to-active item at no lower level. Any type in the fixed
            // list below qualifies regardless of level or points.
            if (itemLevel > currentLevel || targetPoints > currentPoints
                    || (itemLevel >= currentLevel && (type == FansClubAnimType.FANS_CLUB_ANIM_FINISH_ALL_TASK_TYPE
                    || type == FansClubAnimType.FANS_CLUB_ANIM_SLEEP_TO_ACTIVE_TYPE))
                    || type == FansClubAnimType.FANS_CLUB_ANIM_CLAIM_GUIDE_TYPE
                    || type == FansClubAnimType.FANS_CLUB_ANIM_CLAIM_NOTIF_TYPE_SEQ_START
                    || type == FansClubAnimType.FANS_CLUB_ANIM_CLAIM_NOTIF_TYPE_SEQ_MID
                    || type == FansClubAnimType.FANS_CLUB_ANIM_CLAIM_NOTIF_TYPE_SEQ_END
                    || type == FansClubAnimType.FANS_CLUB_ANIM_CLAIMED_TYPE
                    || type == FansClubAnimType.FANS_CLUB_ANIM_HIDE_DOT_TYPE
                    || type == FansClubAnimType.FANS_CLUB_ANIM_SHOW_DOT_TYPE
                    || type == FansClubAnimType.FANS_CLUB_ANIM_ABOUT_TO_UPGRADE_TYPE
                    || type == FansClubAnimType.FANS_CLUB_ANIM_ENTRANCE_TYPE
                    || type == FansClubAnimType.FANS_CLUB_ANIM_POINTS_INCREASE_FROM_ZERO
                    || type == FansClubAnimType.FANS_CLUB_ANIM_POINTS_DECREASE
                    || type == FansClubAnimType.FANS_CLUB_ANIM_POINTS_INCREASE
                    || type == FansClubAnimType.FANS_CLUB_ANIM_POINTS_RECOVER
                    || type == FansClubAnimType.SUPER_FANS_GUIDE_ANIM
                    || type == FansClubAnimType.FANS_CLUB_MILESTONE_GUIDE_ANIM
                    || type == FansClubAnimType.FANS_CLUB_ANIM_HIGH_LIGHT_GUIDE_TYPE
                    || type == FansClubAnimType.FANS_CLUB_ANIM_GUIDE_TEXT_TYPE
                    || type == FansClubAnimType.FANS_CLUB_ANIM_GUIDE_IMAGE_TEXT_TYPE
                    || type == FansClubAnimType.FANS_CLUB_ANIM_GUIDE_IMAGE_TYPE
                    || type == FansClubAnimType.FANS_CLUB_ANIM_GUIDE_FILE_ANIM_TYPE
                    || type == FansClubAnimType.FANS_CLUB_UNJOIN_ANIM_GUIDE_TEXT_TYPE) {
                // The holder's current fans state is passed as the starting state and the item's
                // own state as the target. The break means at most one item is replayed per reset.
                fansClubAnimHolder3.enqueueAnimation(next.type, fansClubAnimHolder3.fansClubState, next.fansState, next.delayMs, next.durationMs, next.payload);
                break;
            }
        }
    }
}
