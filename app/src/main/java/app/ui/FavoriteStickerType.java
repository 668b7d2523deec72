/*
 * Stateless StickerType marker for favorites, exposed through one shared instance.
 */
package app.ui;

public final class FavoriteStickerType implements StickerType {
    public static final FavoriteStickerType instance = new FavoriteStickerType();
}
