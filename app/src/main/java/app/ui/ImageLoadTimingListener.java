/*
 * Measures how long an image load takes: onSubmit records the wall-clock start, and
 * onFinalImageSet writes the difference into the target DebugInfoDrawable and asks it to redraw.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class ImageLoadTimingListener extends ImageLoadListener35 {
    public long startTimeMs = -1L;
    public final DebugInfoTarget target;

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugInfoTarget debugInfoTarget = this.target;
        if (debugInfoTarget != null) {
            // If no submit has been seen, startTimeMs is still -1, so the elapsed value is the
            // current time plus 1.
            long elapsedMs = currentTimeMillis - this.startTimeMs;
            DebugInfoDrawable debugInfoDrawable = (DebugInfoDrawable) debugInfoTarget;
            debugInfoDrawable.elapsedMs = elapsedMs;
            debugInfoDrawable.invalidateSelf();
        }
    }

    @Override
    public final void onSubmit(Object obj, String str) {
        this.startTimeMs = System.currentTimeMillis();
    }

    public ImageLoadTimingListener(DebugInfoDrawable debugInfoDrawable) {
        this.target = debugInfoDrawable;
    }
}
