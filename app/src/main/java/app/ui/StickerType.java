package app.ui;

/**
 * What a sticker panel's tab holds: one effect's stickers, the favourites or the history.
 */
public interface StickerType {
}
