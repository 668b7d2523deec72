/*
 * Function0 that, on each invoke, wraps the voteListView of a SubSpaceFeedPollHolder in a new
 * UserAvatarRowHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyPollAdapterFactoryAlt extends Lambda implements Function0 {
    public final SubSpaceFeedPollHolder holder;

    public LazyPollAdapterFactoryAlt(SubSpaceFeedPollHolder subSpaceFeedPollHolder) {
        super(0);
        this.holder = subSpaceFeedPollHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // voteListView is read at call time, not when this factory is built.
        return new UserAvatarRowHolder(this.holder.voteListView);
    }
}
