/*
 * Mutable x/y pair, used both as a control point and as reusable scratch storage.
 */
package app.ui;

public final class CurvePoint {
    public float pointX;
    public float pointY;

    public CurvePoint() {
    }

    public CurvePoint(float x, float y) {
        this.pointX = x;
        this.pointY = y;
    }
}
