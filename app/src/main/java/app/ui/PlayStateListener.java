/*
 * Receives playback state callbacks for buffering, progress, first frame, pause, resume,
 * completion, failure and retry, with errors passed as strings.
 */
package app.ui;

public interface PlayStateListener {
    void onBufferedPercent(int percent);

    void onBuffering(boolean buffering);

    void onFirstFrame();

    void onPausePlay(String playId);

    void onPlayCompleted(String playId);

    void onPlayFailed(String error);

    void onPlayProgressChange(float position);

    void onPrepare();

    void onResumePlay(String playId);

    void onRetryOnError(String error);
}
