/*
 * Click listener that asks the feed poll holder's view model to vote on the post of the bound
 * option. The clicked view argument is not used.
 */
package app.ui;

import android.view.View;

public final class FeedPollVoteClickListener implements View.OnClickListener {
    public final SubSpaceFeedPollHolder holder;
    public final PollOptionItem item;

    public FeedPollVoteClickListener(SubSpaceFeedPollHolder subSpaceFeedPollHolder, PollOptionItem pollOptionItem) {
        this.holder = subSpaceFeedPollHolder;
        this.item = pollOptionItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // There is no null check here, so a null item makes the click throw NullPointerException.
        this.holder.vm.votePoll(this.item.post);
    }
}
