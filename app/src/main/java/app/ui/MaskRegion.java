/*
 * Immutable rectangle of four int edges; the constructor takes them in left, top, right, bottom
 * order.
 */
package app.ui;

public final class MaskRegion {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public MaskRegion(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
