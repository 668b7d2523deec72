package app.ui;

/**
 * Callback for progress changes; it receives the new value as an int.
 */
public interface ProgressListener {
    void onProgressChanged(int progress);
}
