/*
 * Holds an immutable crop region: its left and top offsets plus its width and height, as
 * computeCropRect builds them.
 */
package app.ui;

public final class CropRect {
    public final int offsetX;

    public final int offsetY;

    public final int width;

    public final int height;

    public CropRect(int offsetX, int offsetY, int width, int height) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
    }
}
