/*
 * Marker event with one shared instance, used to cancel the EDM popup.
 */
package app.ui;

public final class EdmPopupCancelEvent extends PushSettingsEvent {
    public static final EdmPopupCancelEvent INSTANCE = new EdmPopupCancelEvent();
}
