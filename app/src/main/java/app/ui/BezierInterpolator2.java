/*
 * Maps an animation's elapsed fraction to an eased value along a cubic Bezier curve that runs from
 * (0, 0) to (1, 1), with two control points that callers can set. getInterpolation first searches
 * 4096 samples for the curve parameter whose x reaches the input, then returns the curve's y at
 * that parameter. lastIndex carries the step it found from one call to the next, so the search
 * picks up where it left off. It goes back to 0 once the output comes close to 1.
 */
package app.ui;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class BezierInterpolator2
        implements Interpolator {
    public final PointF controlPoint1 = new PointF();
    public final PointF controlPoint2 = new PointF();

    /**
     * Sample step where the last search stopped, and where the next one starts. If the input is
     * smaller than last time, the first sample already passes the check, so the value at this step
     * is returned again rather than an earlier one.
     */
    public int lastIndex;

    public BezierInterpolator2() {
    }

    public BezierInterpolator2(
            float x1,
            float y1,
            float x2,
            float y2) {
        this.controlPoint1.x = x1;
        this.controlPoint1.y = y1;
        this.controlPoint2.x = x2;
        this.controlPoint2.y = y2;
    }

    public float getInterpolation(float elapsedRatio) {
        double time = elapsedRatio;
        double interpolation = 1.0;

        // Linear scan over steps of 1/4096 that keeps the first step whose x reaches the input. If
        // no step does, time stays at the last sample, 4095/4096.
        for (int i = this.lastIndex; i < 4096; ++i) {
            time = (i * 1.0f) / 4096.0f;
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
        // Outputs above 0.999 snap to exactly 1 and clear lastIndex, so the next run searches from
        // step 0.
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
        // Bernstein form 3(1-t)²t·p1 + 3(1-t)t²·p2 + t³, where the start point's term drops out
        // because it is 0. Example: p1 0.75, p2 0.65, t 0.5 gives 0.28125 + 0.24375 + 0.125 =
        // 0.65.
        double inverse = 1 - time;
        double timeSquared = time * time;
        double inverseSquared = inverse * inverse;
        return inverseSquared * 3 * time * p1
                + inverse * 3 * timeSquared * p2
                + timeSquared * time;
    }
}
