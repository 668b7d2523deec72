package app.ui;

import kotlin.Lazy;

public final class FeedAdaptionSmartColorThreshold {
    public final static Lazy threshold = LazyFactory2.create(new FeedAdaptionSmartColorThresholdFetcher());

    public final static float getThreshold() {
        // Unboxes through Number; a non-numeric result would throw ClassCastException.
        return ((Number)threshold.getValue()).floatValue();
    }
}
