/*
 * Sets the inherited cubic Bezier curve to control points (0.75, 0) and (0.65, 1). The end points
 * stay at (0, 0) and (1, 1).
 */
package app.ui;

public final class AccelerateBezierInterpolator
        extends BezierInterpolator2 {
    public AccelerateBezierInterpolator() {
        this.controlPoint1.x = 0.75F;
        this.controlPoint1.y = 0.0f;
        this.controlPoint2.x = 0.65F;
        this.controlPoint2.y = 1.0f;
    }
}
