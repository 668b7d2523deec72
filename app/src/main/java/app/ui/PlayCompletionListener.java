/*
 * Callback interface with one no-argument hook, run when playback completes.
 */
package app.ui;

public interface PlayCompletionListener {
    void onPlayCompleted();
}
