/*
 * Marker interface with no methods; receivers cast it to a concrete payload type.
 */
package app.ui;

public interface StickerPayload {
}
