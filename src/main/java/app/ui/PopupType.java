package app.ui;

/**
 * Three presentation kinds, dialog, popup and toast, with no data.
 */
public enum PopupType {
    Dialog,
    Popup,
    Toast
}
