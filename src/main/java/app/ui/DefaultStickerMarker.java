/*
 * Empty final implementation of the StickerMarker marker interface, adding no members.
 */
package app.ui;

public final class DefaultStickerMarker implements StickerMarker {
}
