/*
 * Abstract base that holds a fixed integer width and height.
 */
package app.ui;

public abstract class DimensionPair {
    public final int height;
    public final int width;

    public DimensionPair(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
