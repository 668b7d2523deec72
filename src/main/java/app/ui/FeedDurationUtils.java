/*
 * Decides from a lazily loaded seek-bar thumbnail experiment config whether the feature is on and
 * whether a video duration qualifies for a scene.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.experiment.SeekBarThumbnailExperimentV2Data;

import java.util.List;

public final class FeedDurationUtils {
    public static final SeekBarThumbnailExperimentV2Data defaultConfig = new SeekBarThumbnailExperimentV2Data(0L, false, null, 7, null);
    public static final LazyValue lazyConfig = LazyFactory2.createValue(new SeekBarThumbnailConfigLambda());

    /**
     * Enabled only when the config loaded and its threshHold is above zero.
     */
    public static boolean isEnabled() {
        LazyValue lazyValue = lazyConfig;
        SeekBarThumbnailExperimentV2Data value = (SeekBarThumbnailExperimentV2Data) lazyValue.getValue();
        if (value == null) {
            return false;
        }
        if (value.threshHold <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Needs a config, a scenes list containing the scene and a duration at or above threshHold;
     * with threshHold 5000, 4999 fails and 5000 passes.
     */
    public static final boolean isThresholdMet(long duration, String scene) {
        LazyValue lazyValue = lazyConfig;
        SeekBarThumbnailExperimentV2Data value = (SeekBarThumbnailExperimentV2Data) lazyValue.getValue();
        if (value == null) {
            return false;
        }
        List<String> list = value.scenes;
        if (list == null) {
            return false;
        }
        if (!ListUtils10.contains(list, scene)) {
            return false;
        }
        // The lazy config is read again here, and a null result still yields false.
        SeekBarThumbnailExperimentV2Data value2 = (SeekBarThumbnailExperimentV2Data) lazyValue.getValue();
        if (value2 == null) {
            return false;
        }
        if (duration < value2.threshHold) {
            return false;
        }
        return true;
    }
}
