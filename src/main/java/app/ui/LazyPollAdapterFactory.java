/*
 * Function0 that, on each invoke, wraps the voteListView of a SubSpaceDetailPollHolder in a new
 * UserAvatarRowHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyPollAdapterFactory extends Lambda implements Function0 {
    public final SubSpaceDetailPollHolder holder;

    public LazyPollAdapterFactory(SubSpaceDetailPollHolder subSpaceDetailPollHolder) {
        super(0);
        this.holder = subSpaceDetailPollHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // voteListView is read at call time, not when this factory is built.
        return new UserAvatarRowHolder(this.holder.voteListView);
    }
}
