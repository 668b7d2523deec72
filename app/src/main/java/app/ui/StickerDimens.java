/*
 * Sticker corner radius and border width, converted once from dp to pixels.
 */
package app.ui;

public final class StickerDimens {
    public static final float RADIUS = DimenUtils.dpToPx(12.0F);
    public static final float BORDER_WIDTH = DimenUtils.dpToPx(2.0F);
}
