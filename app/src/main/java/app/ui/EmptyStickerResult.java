/*
 * Shared singleton StickerResult that carries no data of its own.
 */
package app.ui;

public final class EmptyStickerResult implements StickerResult {
    public final static EmptyStickerResult INSTANCE = new EmptyStickerResult();
}
