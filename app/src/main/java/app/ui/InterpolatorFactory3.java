package app.ui;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * The interpolators of the app's standard motions: the default ease, a spring that overshoots and
 * settles, and the quick ease-out of a press and the softer one of its release.
 */
public final class InterpolatorFactory3 {
    private InterpolatorFactory3() {
    }

    /** The standard ease in and out. */
    public static Interpolator createDefaultInterpolator() {
        return new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    }

    /** A damped spring: it passes the end, swings back and settles there. */
    public static Interpolator spring() {
        return input -> (float) (1 - Math.exp(-6 * input) * Math.cos(3 * Math.PI * input));
    }

    /** The ease-out of a view shrinking under a finger. */
    public static Interpolator pressInterpolator() {
        return new PathInterpolator(0f, 0f, 0.2f, 1f);
    }

    /** The ease-out of a pressed view growing back. */
    public static Interpolator releaseInterpolator() {
        return new PathInterpolator(0.33f, 0f, 0.1f, 1f);
    }
}
