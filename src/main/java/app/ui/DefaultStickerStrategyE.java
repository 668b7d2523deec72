package app.ui;

/**
 * Singleton StickerStrategy implementation reached through INSTANCE, adding no members.
 */
public final class DefaultStickerStrategyE implements StickerStrategy {
    public static final DefaultStickerStrategyE INSTANCE = new DefaultStickerStrategyE();
}
