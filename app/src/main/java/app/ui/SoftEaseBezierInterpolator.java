/*
 * Sets the inherited cubic Bezier curve to control points (0.35, 0) and (0.25, 1). The end points
 * stay at (0, 0) and (1, 1).
 */
package app.ui;

public final class SoftEaseBezierInterpolator
        extends BezierInterpolator2 {
    public SoftEaseBezierInterpolator() {
        this.controlPoint1.x = 0.35F;
        this.controlPoint1.y = 0.0f;
        this.controlPoint2.x = 0.25F;
        this.controlPoint2.y = 1.0f;
    }
}
