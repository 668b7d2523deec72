/*
 * Function1 that casts its argument to AssemBuilderFragment and sets its type to the follow feed
 * state. The state is read from FollowFeedServiceImpl on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.follow.service.FollowFeedServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowFeedAssemBinder extends Lambda implements Function1 {
    public FollowFeedAssemBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AssemBuilderFragment assemBuilderFragment = (AssemBuilderFragment) obj;
        assemBuilderFragment.type = FollowFeedServiceImpl.getInstance().getFollowFeedState();
        return Unit.INSTANCE;
    }
}
