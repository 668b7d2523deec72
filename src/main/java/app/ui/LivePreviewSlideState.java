/*
 * Static state for live preview slide gestures: the last touch time, a slide count, a touched flag
 * and an angle threshold derived from the slide-down setting.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.feed.platform.ab.LivePreviewSlideDownModel;

public final class LivePreviewSlideState {
    public static long touchTime;
    public static int slideCount;
    public static boolean touched;
    public static final LivePreviewSlideState INSTANCE = new LivePreviewSlideState();
    public static final int angleThreshold;

    static {
        // Computed once at class load as 90 minus the configured angle; example: an angle of 30
        // gives 60.
        angleThreshold = 90 - ((LivePreviewSlideDownModel) SlideDownModelHolder.model.getValue()).angle;
        // -1 marks that no touch has been recorded yet.
        touchTime = -1L;
    }

    public static void markTouched() {
        // uptimeMillis does not jump with wall-clock changes, so it is fit for measuring
        // intervals.
        touchTime = SystemClock.uptimeMillis();
        touched = true;
    }
}
