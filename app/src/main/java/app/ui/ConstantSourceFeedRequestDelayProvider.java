/*
 * Zero-argument function that returns FeedRequestDelayConfig.value boxed as a Long. FeatureFlags17
 * holds it in lazyFeedRequestDelay for deferred reading.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantSourceFeedRequestDelayProvider extends Lambda implements Function0 {
    public ConstantSourceFeedRequestDelayProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Long.valueOf(FeedRequestDelayConfig.value);
    }
}
