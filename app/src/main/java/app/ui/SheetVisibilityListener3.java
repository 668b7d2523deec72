/*
 * Callback interface with separate hooks for dismissing and showing.
 */
package app.ui;

public interface SheetVisibilityListener3 {
    void onDismiss();

    void onShow();
}
