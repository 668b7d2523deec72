/*
 * Lambda that reads the feed adaption crop width threshold as a float, passing 0.15F last.
 * FeedAdaptionCropWidthHolder's lazy runs it once and keeps the boxed result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedAdaptionCropWidthProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getFloat(
                31744,
                "feed_adaption_crop_width_threshold",
                true,
                0.15F
        );
    }

    public FeedAdaptionCropWidthProvider() {
        super(0);
    }
}
