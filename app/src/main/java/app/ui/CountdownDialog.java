/*
 * Callback pair for closing a countdown dialog and handling its dismissal.
 */
package app.ui;

public interface CountdownDialog {
    void close();

    void onDismiss();
}
