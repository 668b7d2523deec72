/*
 * Listener for enabled-state changes and long progress values; SeverityListener drives
 * onEnabledChanged.
 */
package app.ui;

public interface PlaybackListener9 {
    void onEnabledChanged(boolean z);

    void onProgress(long j2);
}
