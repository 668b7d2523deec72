/*
 * Immutable hint description holding text, an integer style and an x/y offset; the no-argument
 * form gives empty text, style 0 and zero offsets.
 */
package app.ui;

public final class StickerHintParams {
    public final float offsetX;
    public final float offsetY;
    public final String text;
    public final int style;

    public StickerHintParams() {
        this("", 0, 0.0f, 0.0f);
    }

    /**
     * Argument order is text, style, x, y, which differs from the field order.
     */
    public StickerHintParams(String text, int style, float x, float y) {
        this.offsetX = x;
        this.offsetY = y;
        this.text = text;
        this.style = style;
    }
}
