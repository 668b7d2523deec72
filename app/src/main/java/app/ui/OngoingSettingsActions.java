/*
 * Paired hooks fired when a settings view is shown and when it is hidden.
 */
package app.ui;

public interface OngoingSettingsActions {
    void onSettingsShow();

    void onSettingsHide();
}
