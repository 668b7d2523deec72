/*
 * Maps animation progress to eased output along a cubic Bezier curve whose end points are fixed at
 * (0,0) and (1,1). getInterpolation scans 4096 evenly spaced curve parameters for the first one
 * whose x reaches the input, then returns that parameter's y. cacheIndex carries the last match
 * between calls, so inputs are expected not to decrease within one run.
 */
package app.ui;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class BezierInterpolator implements Interpolator {

    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public int cacheIndex;

    public BezierInterpolator() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
    }

    @Override
    public final float getInterpolation(float input) {
        float t = input;
        // The search over the 4096 samples resumes from the last matched sample
        int index = this.cacheIndex;
        while (true) {
            // If no sample reaches the input, t stays at the last sample, 4095/4096, and
            // cacheIndex keeps its old value.
            if (index >= 4096) {
                break;
            }
            t = index * 1.0f / 4096.0f;
            if (bezier(t, this.controlPoint1.x, this.controlPoint2.x) >= input) {
                this.cacheIndex = index;
                break;
            }
            index++;
        }
        double y = bezier(t, this.controlPoint1.y, this.controlPoint2.y);
        // Near the end, the output snaps to 1 and the cache resets, so the next run searches again
        // from sample 0.
        if (y > 0.999d) {
            this.cacheIndex = 0;
            return 1.0f;
        }
        return (float) y;
    }

    // Cubic Bezier with fixed end points 0 and 1
    private static double bezier(double t, double val1, double val2) {
        // This expands to B(t) = 3u²t·val1 + 3ut²·val2 + t³. For example, at t = 0.5 it gives
        // 0.375·val1 + 0.375·val2 + 0.125.
        double u = 1.0 - t;
        double tt = t * t;
        double uu = u * u;
        return uu * u * 0.0 + uu * 3.0 * t * val1 + u * 3.0 * tt * val2 + tt * t * 1.0;
    }
}
