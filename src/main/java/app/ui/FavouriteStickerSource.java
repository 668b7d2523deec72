/*
 * A single shared instance that marks the favourite sticker source for typing recommendations.
 */
package app.ui;

public final class FavouriteStickerSource implements TypingRecommendationSource {
    public static final FavouriteStickerSource INSTANCE = new FavouriteStickerSource();
}
