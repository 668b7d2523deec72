/*
 * Callback that receives a BackMode and a long value on each progress report.
 */
package app.ui;

public interface PlaybackProgressListener2 {
    void onProgress(BackMode backMode, long j);
}
