/*
 * Declares an empty ComponentMarker subtype that has no members.
 */
package app.ui;

public interface StickerApiComponent extends ComponentMarker {
}
