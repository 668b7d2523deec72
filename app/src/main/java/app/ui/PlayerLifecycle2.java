/*
 * Callback interface with two no-argument notifications, one for start and one for stop.
 */
package app.ui;

public interface PlayerLifecycle2 {
    void onStarted();
    void onStopped();
}
