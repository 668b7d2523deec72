/*
 * Singleton StickerOptionBase subclass adding no members; share it through INSTANCE.
 */
package app.ui;

public final class DefaultStickerOptionTwo extends StickerOptionBase {
   public static final DefaultStickerOptionTwo INSTANCE = new DefaultStickerOptionTwo();
}
