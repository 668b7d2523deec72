/*
 * Configures the sampled Bezier interpolator with control points (0.35, 0) and (0.25, 1).
 */
package app.ui;

import android.graphics.PointF;

public final class EaseInterpolator extends BezierInterpolator {

    public EaseInterpolator() {
        PointF cp1 = this.controlPoint1;
        cp1.x = 0.35f;
        cp1.y = 0.0f;
        PointF cp2 = this.controlPoint2;
        cp2.x = 0.25f;
        cp2.y = 1.0f;
    }
}
