/*
 * Mutable pair of float coordinates whose public fields start at zero.
 */
package app.ui;

public final class PointF2 {
    public float x;
    public float y;
}
