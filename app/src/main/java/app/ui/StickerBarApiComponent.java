/*
 * Marker interface that extends ComponentMarker and adds no members.
 */
package app.ui;

public interface StickerBarApiComponent extends ComponentMarker {
}
