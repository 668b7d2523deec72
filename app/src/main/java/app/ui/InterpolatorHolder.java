/*
 * Holds two shared cubic-bezier interpolators; the first uses steeper control points than the
 * second.
 */
package app.ui;

import android.view.animation.PathInterpolator;

public final class InterpolatorHolder {
    public static final PathInterpolator EASE_IN_OUT_SHARP =
            new PathInterpolator(0.66F, 0.0F, 0.34F, 1.0F);

    public static final PathInterpolator EASE_IN_OUT_SOFT =
            new PathInterpolator(0.42F, 0.0F, 0.58F, 1.0F);
}
