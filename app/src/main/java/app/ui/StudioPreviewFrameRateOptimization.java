/*
 * frameRate is read once, when the class initializes; isOptimized is true for any positive value,
 * false for 0 or below.
 */
package app.ui;

public final class StudioPreviewFrameRateOptimization {
    public static final int frameRate = SettingsManager2.getPrimaryProvider().getIntValue(
                31744,
                0,
                "studio_preview_frame_rate_optimization",
                true
        );

    public static final boolean isOptimized() {
        return frameRate > 0;
    }
}
