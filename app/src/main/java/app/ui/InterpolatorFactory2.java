/*
 * Builds a new cubic-bezier PathInterpolator with control points (0.66, 0) and (0.01, 1).
 */
package app.ui;

import android.view.animation.PathInterpolator;

public final class InterpolatorFactory2 {
    public static final PathInterpolator create() {
        return new PathInterpolator(0.66F, 0.0F, 0.01F, 1.0F);
    }
}
