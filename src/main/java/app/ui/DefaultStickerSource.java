/*
 * A single shared instance that marks the default sticker source for typing recommendations.
 */
package app.ui;

public final class DefaultStickerSource implements TypingRecommendationSource {
    public static final DefaultStickerSource INSTANCE = new DefaultStickerSource();
}
