/*
 * Holds an immutable float width and height; the constructor takes width first.
 */
package app.ui;

public final class Dimensions3 {
    public final float height;
    public final float width;

    public Dimensions3(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
