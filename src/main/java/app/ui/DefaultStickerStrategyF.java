package app.ui;

/**
 * Singleton StickerStrategy implementation reached through INSTANCE, adding no members.
 */
public final class DefaultStickerStrategyF implements StickerStrategy {
    public static final DefaultStickerStrategyF INSTANCE = new DefaultStickerStrategyF();
}
