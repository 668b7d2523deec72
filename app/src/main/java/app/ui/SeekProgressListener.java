/*
 * Callback that receives playback progress as a single float value.
 */
package app.ui;

public interface SeekProgressListener {
    void onProgress(float progress);
}
