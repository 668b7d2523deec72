/*
 * Callback with one method, onAction, that takes no arguments and returns nothing.
 */
package app.ui;

public interface LiveActionCallback {
    void onAction();
}
