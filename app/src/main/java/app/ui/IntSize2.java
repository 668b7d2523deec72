/*
 * Immutable width and height pair; the constructor takes width first, although height is declared
 * first.
 */
package app.ui;

public final class IntSize2 {
    public final int height;
    public final int width;

    public IntSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
