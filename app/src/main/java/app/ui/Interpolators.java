package app.ui;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Easing curves for animations: a cubic bezier through its two control points, or plain
 * acceleration and deceleration.
 */
public final class Interpolators {
    public static Interpolator create(float x1, float y1, float x2, float y2) {
        return new PathInterpolator(x1, y1, x2, y2);
    }

    public static Interpolator cubicBezier(float x1, float y1, float x2, float y2) {
        return create(x1, y1, x2, y2);
    }

    public static Interpolator accelerate() {
        return new AccelerateInterpolator();
    }

    public static Interpolator decelerate() {
        return new DecelerateInterpolator();
    }
}
