/*
 * Zero-argument Kotlin lambda that builds a FollowTabObserverAdapter around the captured
 * FollowTabViewLifecycleObserver. It serves as a lazy factory.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ui.FollowTabViewLifecycleObserver;

import kotlin.jvm.functions.Function0;

public final class FollowTabStateFactory extends LambdaBase implements Function0 {
    public final FollowTabViewLifecycleObserver observer;

    public FollowTabStateFactory(FollowTabViewLifecycleObserver followTabViewLifecycleObserver) {
        // Arity 0 matches Function0.
        super(0);
        this.observer = followTabViewLifecycleObserver;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new adapter, and all of them wrap the same observer.
        return new FollowTabObserverAdapter(this.observer);
    }
}
