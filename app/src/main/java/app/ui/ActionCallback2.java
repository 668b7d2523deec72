/*
 * Declares a one-method callback, onFinished, which takes no arguments and returns nothing.
 */
package app.ui;

public interface ActionCallback2 {
    void onFinished();
}
