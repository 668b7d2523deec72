/*
 * Lazy initializer for the userList of PollOptionViewHolder2: each invoke wraps that holder's
 * voteListView in a new UserRankHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PollUserListLazyInit extends Lambda implements Function0 {
    public final PollOptionViewHolder2 holder;

    public PollUserListLazyInit(PollOptionViewHolder2 pollOptionViewHolder) {
        super(0);
        this.holder = pollOptionViewHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new UserRankHolder(this.holder.voteListView);
    }
}
