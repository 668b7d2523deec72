/*
 * Callback with a single no-argument event method.
 */
package app.ui;

public interface ActionCallback9 {
    void onEvent();
}
