/*
 * One-argument function that turns a WeakReference into a new FollowingSuggestAction bound to the
 * stored FollowingSuggestConfigProvider, creating one action per call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.suggestfollowing.FollowingSuggestConfigProvider;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class FollowingSuggestListenerFactory extends LambdaBase implements Function1 {
    public final FollowingSuggestConfigProvider followingParamAdapter;

    public FollowingSuggestListenerFactory(FollowingSuggestConfigProvider followingSuggestConfigProvider) {
        super(1);
        this.followingParamAdapter = followingSuggestConfigProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a WeakReference fails here with ClassCastException, while null
        // passes the cast.
        WeakReference weakReference = (WeakReference) obj;
        return new FollowingSuggestAction(this.followingParamAdapter, weakReference);
    }
}
