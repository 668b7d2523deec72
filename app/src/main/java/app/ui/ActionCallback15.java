/*
 * Callback contract with a single action that takes no arguments and returns nothing.
 */
package app.ui;

public interface ActionCallback15 {
    void onAction();
}
