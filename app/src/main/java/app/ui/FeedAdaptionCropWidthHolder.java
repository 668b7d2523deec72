/*
 * Holds a Kotlin lazy that computes the crop width threshold once, on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeedAdaptionCropWidthHolder {
    public static final Lazy cropWidthThresholdLazy = LazyKt
            .lazy(new FeedAdaptionCropWidthProvider());
}
