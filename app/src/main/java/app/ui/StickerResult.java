/*
 * Marker interface for sticker upload outcomes; it declares no methods.
 */
package app.ui;

public interface StickerResult {
}
