/*
 * Immutable rectangle stored as an origin plus a size rather than as right and bottom edges.
 */
package app.ui;

public final class RectSpec {
    public static final int ZERO = 0;
    public final int height;
    public final int left;
    public final int top;
    public final int width;

    public RectSpec(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
