/*
 * Callback contract with one hook for dismiss and one for reset.
 */
package app.ui;

public interface ActionCallbacks {
    void onDismiss();

    void onReset();
}
