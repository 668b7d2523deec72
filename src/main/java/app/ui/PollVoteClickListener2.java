/*
 * Click listener on a subscription feed poll row that asks the holder's view model to vote on the
 * bound item's post. The view argument is ignored.
 */
package app.ui;

import android.view.View;

public final class PollVoteClickListener2 implements View.OnClickListener {
    public final SubSpaceSubscriptionFeedPollHolder holder;
    public final PollItem2 item;

    public PollVoteClickListener2(SubSpaceSubscriptionFeedPollHolder subSpaceSubscriptionFeedPollHolder, PollItem2 pollItem) {
        this.holder = subSpaceSubscriptionFeedPollHolder;
        this.item = pollItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // There is no null check, so a null item makes the click throw NullPointerException.
        this.holder.vm.votePoll(this.item.post);
    }
}
