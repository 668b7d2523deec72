/*
 * Marker event with one shared instance, used to confirm the EDM popup.
 */
package app.ui;

public final class EdmPopupConfirmEvent extends PushSettingsEvent {
    public static final EdmPopupConfirmEvent INSTANCE = new EdmPopupConfirmEvent();
}
