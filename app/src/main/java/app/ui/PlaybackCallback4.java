/*
 * Declares a readiness query, prepare, release and reset hooks, and a progress notification.
 */
package app.ui;

public
interface PlaybackCallback4 {
    boolean isReady();

    void onPrepare();

    void onRelease();

    void onReset();

    void onProgress(long progress);
}
