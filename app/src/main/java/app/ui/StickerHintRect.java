/*
 * Immutable rectangle with a float position and an integer size; the no-argument form is all
 * zeros.
 */
package app.ui;

public final class StickerHintRect {
    public final int height;
    public final float x;
    public final float y;
    public final int width;

    public StickerHintRect() {
        this(0.0f, 0.0f, 0, 0);
    }

    /**
     * Argument order is x, y, width, height.
     */
    public StickerHintRect(float x, float y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
