/*
 * Callback for an action that takes no input and returns nothing.
 */
package app.ui;

public interface ActionListener2 {
    void onAction();
}
