/*
 * Callback with a single method that receives the DismissCause of a dismissal.
 */
package app.ui;

public interface DismissListener3 {
    void onDismiss(DismissCause cause);
}
