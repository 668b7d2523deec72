/*
 * Zero-argument function that returns FeedRequestAfterFirstFeedConfig.value boxed as a Long.
 * FeatureFlags17 wraps it as lazyFeedRequestAfterFirstFeed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantSourceFeedRequestAfterFirstFeedProvider extends Lambda implements Function0 {
    public ConstantSourceFeedRequestAfterFirstFeedProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Long.valueOf(FeedRequestAfterFirstFeedConfig.value);
    }
}
