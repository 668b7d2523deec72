/*
 * Two-method listener with no arguments, onShow and onDismiss; SmartSearchSheetListener implements
 * it.
 */
package app.ui;

public interface SheetVisibilityListener {
    void onShow();

    void onDismiss();
}
