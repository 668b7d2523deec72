package app.ui;

public final class FeedAdaptionCropWidthHolder {
    /**
     * Value comes from FeedAdaptionCropWidthProvider, which reads the setting without a catch.
     */
    public static final DeferredValue2 cropWidthThresholdLazy = LazyFactory2
            .lazy(new FeedAdaptionCropWidthProvider());
}
