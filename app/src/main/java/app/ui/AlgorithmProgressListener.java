package app.ui;

/** Callback for algorithm-progress updates. */
public interface AlgorithmProgressListener {
    /**
     * ProgressRelay implements this; AlgorithmProgressAdapter calls it on each SDK progress
     * update.
     */
    void onProgress(float value);
}
