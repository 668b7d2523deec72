/*
 * Callback contract for player release, reset and prepared notifications.
 */
package app.ui;

public interface PlayerLifecycleCallback2 {
    void onRelease();

    void onReset();

    void onPrepared();
}
