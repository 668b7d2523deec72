/*
 * Applies slide toggle states to a ReactionSelectionPanel. Sliding right starts the sticker load
 * into the given recycler view and flipper. Sliding left cancels any load, sets the avatar panel
 * state to 0, shows the first flipper child and notifies the popup callback. Settled and changing
 * states are handled the same way, and after either branch the social avatar service is opened
 * with the message_reaction source.
 */
package app.ui;

import android.content.Context;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService;

import kotlinx.coroutines.JobSupport;

public final class ReactionStateHandler implements SlideStateListener2 {
    public final ReactionSelectionPanel owner;
    public final ViewFlipper flipper;
    public final RecyclerView recyclerView;

    public ReactionStateHandler(ReactionSelectionPanel owner, ViewFlipper flipper, RecyclerView recyclerView) {
        this.owner = owner;
        this.flipper = flipper;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onStateSettled(SlideState state) {
        applyState(state);
    }

    @Override
    public void onStateChanging(SlideState state) {
        applyState(state);
    }

    public final void applyState(SlideState state) {
        switch (state) {
            case RIGHT:
                this.owner.launchStickerLoad(this.recyclerView, this.flipper);
                break;
            case LEFT: {
                // Cancelling before clearing the field stops the running load instead of only
                // dropping the reference to it.
                JobSupport job = this.owner.loadJob;
                if (job != null) {
                    job.cancel(null);
                }
                this.owner.loadJob = null;
                this.owner.socialAvatarService.setPanelState(0);
                this.flipper.setDisplayedChild(0);
                this.owner.notifyPopupCallback(0);
                break;
            }
            // Only LEFT and RIGHT are handled; any other state throws.
            default:
                throw new NoWhenBranchException();
        }

        // Runs after both branches, with a null conversation argument.
        IIMSocialAvatarService service = this.owner.socialAvatarService;
        Context ctx = this.owner.getContext();
        service.openSocialAvatar(ctx, null, "message_reaction");
    }
}
