/*
 * Single-method callback interface, invoked with no arguments and returning nothing.
 */
package app.ui;

public interface ActionCallback50 {
    void onAction();
}
