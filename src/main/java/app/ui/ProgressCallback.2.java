/*
 * Receives a progress fraction and a flag that marks the final update.
 */
package app.ui;

public interface ProgressCallback {
    void onProgress(float fraction, boolean finished);
}
