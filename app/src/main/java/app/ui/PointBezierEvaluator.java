/*
 * Animator type evaluator that moves a Point along a quadratic Bezier curve bent toward one fixed
 * control point. A ValueAnimator animating Point values calls it with the current fraction.
 */
package app.ui;

import android.animation.TypeEvaluator;
import android.graphics.Point;

public final class PointBezierEvaluator implements TypeEvaluator {
    public final Point controlPoint;

    public PointBezierEvaluator(Point controlPoint) {
        this.controlPoint = controlPoint;
    }

    // Quadratic Bezier curve from the start point to the end point through the control point.
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Point startPoint = (Point) startValue;
        Point endPoint = (Point) endValue;
        // If either endpoint is missing, the evaluator returns the origin instead of throwing.
        if (startPoint == null || endPoint == null) {
            return new Point(0, 0);
        }
        float remaining = 1.0f - fraction;
        // Each coordinate is truncated to int. For example, start (0,0), control (100,0), end
        // (100,100) and fraction 0.5 give (75,25). Fraction 0 gives the start point and fraction 1
        // gives the end point.
        return new Point((int) ((startPoint.x * remaining * remaining) + (this.controlPoint.x * 2.0f * fraction * remaining) + (fraction * fraction * endPoint.x)), (int) ((startPoint.y * remaining * remaining) + (this.controlPoint.y * 2.0f * fraction * remaining) + (fraction * fraction * endPoint.y)));
    }
}
