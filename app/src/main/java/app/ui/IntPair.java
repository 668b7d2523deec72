/*
 * Immutable width and height holder. The constructor takes width first, and ZERO has both values
 * at 0.
 */
package app.ui;

public final class IntPair {
    public static final IntPair ZERO = new IntPair(0, 0);
    public final int height;
    public final int width;

    public IntPair(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
