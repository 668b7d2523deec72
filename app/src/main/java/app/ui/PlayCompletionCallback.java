/*
 * Receives the end of playback: onComplete after completion, onFailed after a play failure.
 */
package app.ui;

public interface PlayCompletionCallback {
    void onComplete();
    void onFailed();
}
