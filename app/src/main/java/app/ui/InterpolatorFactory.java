package app.ui;

import android.view.animation.Interpolator;
import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * Cubic Bézier interpolators of animations, by their two control points.
 */
public final class InterpolatorFactory {
    private InterpolatorFactory() {
    }

    public static Interpolator cubicBezier(float x1, float y1, float x2, float y2) {
        return PathInterpolatorCompat.create(x1, y1, x2, y2);
    }

    public static Interpolator create(float x1, float y1, float x2, float y2) {
        return cubicBezier(x1, y1, x2, y2);
    }

    public static Interpolator createCubicBezier(float x1, float y1, float x2, float y2) {
        return cubicBezier(x1, y1, x2, y2);
    }

    public static Interpolator createInterpolator(float x1, float y1, float x2, float y2) {
        return cubicBezier(x1, y1, x2, y2);
    }

    public static Interpolator createCubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        return cubicBezier(x1, y1, x2, y2);
    }
}
