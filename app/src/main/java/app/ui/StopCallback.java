/*
 * Callback with one hook, which GeckoWebpStopController calls when it ends an animation.
 */
package app.ui;

public interface StopCallback {
    void onFinished();
}
