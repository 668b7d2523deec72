/*
 * Singleton StickerOptionBase subclass adding no members; share it through INSTANCE.
 */
package app.ui;

public final class DefaultStickerOptionFive extends StickerOptionBase {
   public static final DefaultStickerOptionFive INSTANCE = new DefaultStickerOptionFive();
}
