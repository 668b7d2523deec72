package app.ui;

public final class FeedAdaptionSmartColorThreshold {
    public final static DeferredValue2 threshold = LazyFactory2.create(new FeedAdaptionSmartColorThresholdFetcher());

    public final static float getThreshold() {
        // Unboxes through Number; a non-numeric result would throw ClassCastException.
        return ((Number)threshold.getValue()).floatValue();
    }
}
