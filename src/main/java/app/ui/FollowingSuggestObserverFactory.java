/*
 * One-argument function that wraps a WeakReference argument in a new SuggestFollowHandler sharing
 * the stored FollowingSuggestConfigProvider.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.suggestfollowing.FollowingSuggestConfigProvider;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class FollowingSuggestObserverFactory extends LambdaBase implements Function1 {
    public final FollowingSuggestConfigProvider followingParamAdapter;

    public FollowingSuggestObserverFactory(FollowingSuggestConfigProvider followingSuggestConfigProvider) {
        super(1);
        this.followingParamAdapter = followingSuggestConfigProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-WeakReference argument throws ClassCastException at this cast.
        return new SuggestFollowHandler(this.followingParamAdapter, (WeakReference) obj);
    }
}
