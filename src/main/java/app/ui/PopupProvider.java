/*
 * Declares a main and a secondary Popup2 factory, each built from OverlayOptions.
 */
package app.ui;

public interface PopupProvider {
    Popup2 createPopup(OverlayOptions options);
    Popup2 createSecondaryPopup(OverlayOptions options);
}
