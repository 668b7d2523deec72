/*
 * Kotlin zero-argument lambda that builds a new FeedTimerPendantManger each time it is invoked,
 * with no caching.
 */
package app.ui;

import com.bytedance.touchpoint.core.pendant.feed.FeedTimerPendantManger;

import kotlin.jvm.functions.Function0;

public final class FeedTimerPendantManagerFactory extends LambdaBase implements Function0 {
    public FeedTimerPendantManagerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new FeedTimerPendantManger();
    }
}
