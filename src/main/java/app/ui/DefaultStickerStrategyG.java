package app.ui;

/**
 * Singleton StickerStrategy implementation reached through INSTANCE, adding no members.
 */
public final class DefaultStickerStrategyG implements StickerStrategy {
    public static final DefaultStickerStrategyG INSTANCE = new DefaultStickerStrategyG();
}
