/*
 * Loads or unloads the vote slot of an audience fragment on each poll update, following the
 * update's showPollEntrance flag.
 */
package app.ui;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

public final class AudienceVoteBehavior extends InteractionListenerBase {
    public final AbsAudienceInteractionFragment fragment;

    public AudienceVoteBehavior(AbsAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUpdate(PollInfo2 info) {
        if (info.showPollEntrance) {
            // Same visibility rule as the custom poll behavior, but this path loads the vote slot
            // through loadVote.
            if (!SlotType3.VOTE.isShowing(fragment.dataChannel) && (!SlotType3.VOTE.isShowingInInteractionDialog(fragment.dataChannel) || !fragment.isPortraitMode())) {
                ServiceLocator26.get(IRoomFunctionService.class).loadVote(fragment.dataChannel);
            }
        } else {
            // A hidden entrance always unloads the slot, whatever its current visibility.
            SlotType3.VOTE.unload(fragment.dataChannel);
        }
    }
}
