/*
 * Defines a single-method callback that receives a position in milliseconds.
 */
package app.ui;

public interface PlaybackProgressListener {
    void onProgress(long positionMs);
}
