/*
 * Singleton StickerOptionBase subclass adding no members; share it through INSTANCE.
 */
package app.ui;

public final class DefaultStickerOptionOne extends StickerOptionBase {
   public static final DefaultStickerOptionOne INSTANCE = new DefaultStickerOptionOne();
}
