/*
 * Eases animation time along a cubic Bezier curve that runs from (0,0) to (1,1), with two control
 * points that subclasses set. Each call scans 4096 samples of t and keeps the first whose x
 * reaches the input. It then returns that sample's y.
 */
package app.ui;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class CubicBezierInterpolator4 implements Interpolator {
    /**
     * Index of the sample that matched last; the next scan starts here, and it goes back to 0 once
     * the output snaps to 1.
     */
    public int lastIndex;
    /**
     * The first control point and the second one below are filled in by subclass initializers; at
     * construction both are (0,0).
     */
    public final PointF controlPoint1 = new PointF();
    public final PointF controlPoint2 = new PointF();

    @Override
    public final float getInterpolation(float input) {
        int i = this.lastIndex;
        float t = input;
        double result;
        // Walk 4096 samples of the curve, resuming at the last match, until its x reaches the input
        while (true) {
            result = 1.0D;
            if (i >= 4096) {
                break;
            }
            t = i * 1.0F / 4096.0F;
            double time = t;
            double x1 = this.controlPoint1.x;
            double x2 = this.controlPoint2.x;
            double inverse = 1.0D - time;
            double timeSquared = time * time;
            double inverseSquared = inverse * inverse;
            // x(t) = 3(1-t)²t·x1 + 3(1-t)t²·x2 + t³. The start point's term is multiplied by zero.
            // Because the scan starts at lastIndex, an input below the previous one matches at
            // once.
            if (inverseSquared * inverse * 0.0D + inverseSquared * 3.0D * time * x1 + inverse * 3.0D * timeSquared * x2 + timeSquared * time * 1.0D >= input) {
                this.lastIndex = i;
                break;
            }
            i++;
        }

        double time = t;
        double y1 = this.controlPoint1.y;
        double y2 = this.controlPoint2.y;
        double inverse = 1.0D - time;
        double timeSquared = time * time;
        double inverseSquared = inverse * inverse;
        // y uses the same formula with the y coordinates. For example, input 0 matches t=0 and
        // gives 0.
        double value = inverseSquared * inverse * 0.0D + inverseSquared * 3.0D * time * y1 + inverse * 3.0D * timeSquared * y2 + timeSquared * time * 1.0D;
        // Near the end snap to 1 and restart the search from the beginning next time
        if (value > 0.999D) {
            this.lastIndex = 0;
        } else {
            result = value;
        }

        return (float) result;
    }
}
