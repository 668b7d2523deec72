/*
 * Reads the long_video_threshold setting through SettingsManager, with 60000 as the default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class LongVideoThresholdHelper {
    public static final long getLongVideoThreshold() {
        return SettingsManager.LIZLLL().LJFF("long_video_threshold", 60000L);
    }
}
