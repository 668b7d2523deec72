/*
 * Exposes the smart color background threshold: threshold lazily runs
 * FeedAdaptionSmartColorThresholdFetcher, and getThreshold unboxes the result.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeedAdaptionSmartColorThreshold {
    public final static Lazy threshold = LazyKt.lazy(new FeedAdaptionSmartColorThresholdFetcher());

    /**
     * The first call triggers the fetch; later calls reuse the Lazy's cached value.
     */
    public final static float getThreshold() {
        return ((Number)threshold.getValue()).floatValue();
    }
}
