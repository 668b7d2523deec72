/*
 * Performs the same sampled cubic Bezier lookup as BezierInterpolator2. The difference is that the
 * constructor takes only the first control point and the x of the second, and fixes the second
 * point's y at 1. getInterpolation scans 4096 steps for the parameter whose x reaches the input,
 * stores that step in lastIndex so later calls resume there, and returns the y at that step.
 */
package app.ui;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public final class CachedBezierInterpolator
        implements Interpolator {
    public final PointF controlPoint1;
    public final PointF controlPoint2;

    /**
     * Step where the last search stopped. It is reset to 0 only when the output snaps to 1;
     * otherwise it carries over to the next call.
     */
    public int lastIndex;

    public CachedBezierInterpolator(float x, float y, float controlX2) {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.controlPoint1.x = x;
        this.controlPoint1.y = y;
        this.controlPoint2.x = controlX2;
        // Fixed rather than passed in, so every instance has its second control point at height 1.
        this.controlPoint2.y = 1.0f;
    }

    public float getInterpolation(float elapsedRatio) {
        double time = elapsedRatio;
        double interpolation = 1.0;

        // Example: with control x values 0.4 and 1 and an input of 0.5, the scan stops at the
        // first step whose x is at least 0.5 and keeps that step's time for the y lookup.
        for (int i = this.lastIndex; i < 4096; i++) {
            time = i * 1.0f / 4096;
            interpolation =
                    this.evaluateCubic(
                            this.controlPoint1.x,
                            this.controlPoint2.x,
                            time
                    );
            if (interpolation >= elapsedRatio) {
                this.lastIndex = i;
                break;
            }
        }

        interpolation =
                this.evaluateCubic(
                        this.controlPoint1.y,
                        this.controlPoint2.y,
                        time
                );
        // Values above 0.999 become exactly 1, and the search index is cleared for the next run.
        if (interpolation > 0.999) {
            interpolation = 1.0;
            this.lastIndex = 0;
        }

        return (float) interpolation;
    }

    // Cubic Bezier with end points 0 and 1
    private double evaluateCubic(
            double p1,
            double p2,
            double time) {
        // Sums 3(1-t)²t·p1, 3(1-t)t²·p2 and t³. Example: p1 0, p2 1, t 0.5 gives 0 + 0.375 + 0.125
        // = 0.5.
        double inverse = 1 - time;
        double timeSquared = time * time;
        double inverseSquared = inverse * inverse;
        return inverseSquared * 3 * time * p1
                + 3 * inverse * timeSquared * p2
                + timeSquared * time;
    }
}
