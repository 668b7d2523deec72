/*
 * Function0 that, on each invoke, wraps the voteListView of a SubSpaceSubscriptionFeedPollHolder
 * in a new UserRankHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyPollUserListFactory extends Lambda implements Function0 {
    public final SubSpaceSubscriptionFeedPollHolder holder;

    public LazyPollUserListFactory(SubSpaceSubscriptionFeedPollHolder subSpaceSubscriptionFeedPollHolder) {
        super(0);
        this.holder = subSpaceSubscriptionFeedPollHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // voteListView is read at call time, not at construction, so it reflects the holder's
        // current field.
        return new UserRankHolder(this.holder.voteListView);
    }
}
