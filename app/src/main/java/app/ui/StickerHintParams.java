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
     * Argument order is text, style, x, y, which differs from the field declaration order.
     */
    public StickerHintParams(String str, int i, float f, float f2) {
        this.offsetX = f;
        this.offsetY = f2;
        this.text = str;
        this.style = i;
    }
}
