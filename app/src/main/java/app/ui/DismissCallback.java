/*
 * Callback interface with one no-argument method, called to report a dismissal.
 */
package app.ui;

public interface DismissCallback {
    void onDismiss();
}
