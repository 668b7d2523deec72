/*
 * Immutable pair of width and height; the constructor takes width first.
 */
package app.ui;

public final class Dimensions7 {
    public final int height;
    public final int width;

    public Dimensions7(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
