/*
 * Callback interface with a finish hook and a progress hook taking long current and total values.
 */
package app.ui;

public interface PlaybackCallback9 {
    public void onFinish();
    public void onProgress(long current, long total);
}
