package app.ui;

/**
 * Callback for gestures that report a progress value between 0 and 1.
 */
public interface ProgressListener22 {
    void onProgress(float progress);

    /**
     * Called when a drag has gone past its exit threshold.
     */
    void onExit();
}
