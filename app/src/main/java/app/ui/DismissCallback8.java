/*
 * Declares a callback type with one no-argument, no-result method, onDismiss.
 */
package app.ui;

public interface DismissCallback8 {
    void onDismiss();
}
