package app.ui;

import kotlin.Lazy;

public final class FeedAdaptionCropWidthHolder {
    /**
     * Value comes from FeedAdaptionCropWidthProvider, which reads the setting without a catch.
     */
    public static final Lazy cropWidthThresholdLazy = LazyFactory2
            .lazy(new FeedAdaptionCropWidthProvider());
}
