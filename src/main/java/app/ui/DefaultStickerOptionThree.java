/*
 * Singleton StickerOptionBase subclass with no members; reach it through INSTANCE.
 */
package app.ui;

public final class DefaultStickerOptionThree extends StickerOptionBase {
   public static final DefaultStickerOptionThree INSTANCE = new DefaultStickerOptionThree();
}
