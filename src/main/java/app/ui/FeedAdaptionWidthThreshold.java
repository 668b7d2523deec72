/*
 * Supplies the width threshold from threshold_story_adaption of the current feed adaption
 * settings.
 */
package app.ui;

public final class FeedAdaptionWidthThreshold extends ThresholdProvider {
    @Override
    public final float getWidthThreshold() {
        return FeedAdaptionConfigHolder.getSettings().threshold_story_adaption;
    }
}
