/*
 * Singleton StickerOptionBase subclass with no members; reach it through INSTANCE.
 */
package app.ui;

public final class DefaultStickerOptionFour extends StickerOptionBase {
   public static final DefaultStickerOptionFour INSTANCE = new DefaultStickerOptionFour();
}
