/*
 * Receives progress updates as a float value.
 */
package app.ui;

public interface FloatProgressListener {
    void onProgress(float progress);
}
