/*
 * Stateless StickerType marker for history, exposed through one shared instance.
 */
package app.ui;

public final class HistoryStickerType implements StickerType {
    public static final HistoryStickerType instance = new HistoryStickerType();
}
