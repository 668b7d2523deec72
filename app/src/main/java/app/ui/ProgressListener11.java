package app.ui;

/** Algorithm progress callback: receives a float progress value. */
public interface ProgressListener11 {
    /**
     * ProgressRelay calls this with the progress value unchanged.
     */
    void onProgress(float value);
}
