/*
 * Declares a callback type with one no-argument, no-result method, onAction.
 */
package app.ui;

public interface ActionCallback47 {
    void onAction();
}
