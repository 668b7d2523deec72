/*
 * Argument-free callback run after an event has been dispatched to listeners.
 */
package app.ui;

public interface GlobalEventCallback {
    void onEvent();
}
