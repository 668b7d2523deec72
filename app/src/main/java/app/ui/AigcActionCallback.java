/*
 * Single-method callback run when an action fires, with no arguments.
 */
package app.ui;

public interface AigcActionCallback {

    void onAction();
}
