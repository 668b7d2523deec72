/*
 * Handles a click on a feed poll's vote list. It stores the chosen option as a one-shot poll event
 * in the view model state and tracks a "vote_list" event for the option's post.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class FeedVoteListClickListener implements View.OnClickListener {
    public final SubSpaceFeedPollHolder holder;
    public final PollOptionItem item;

    public FeedVoteListClickListener(SubSpaceFeedPollHolder subSpaceFeedPollHolder, PollOptionItem pollOptionItem) {
        this.holder = subSpaceFeedPollHolder;
        this.item = pollOptionItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AssemViewModel model = this.holder.viewModel;
        PollOptionItem pollOptionItem = this.item;
        // A null item makes the click do nothing: no state change and no tracking.
        if (pollOptionItem != null) {
            // SetDetailPollState wraps the option in a fresh OneShot instance on each click.
            model.setState(new SetDetailPollState(pollOptionItem));
            this.holder.viewModel.getEventTracker().track(pollOptionItem.post, "vote_list");
        }
    }
}
