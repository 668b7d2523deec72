/*
 * Declares a media player contract. It has setters for the source, renderer, playback window and
 * repeat mode, registration for a callback and a listener, and prepare, which takes a key, and
 * start.
 */
package app.ui;

public interface MediaPlayerController {

    void setDataSource(MediaSource source);
    void setRenderer(PlayerRenderer renderer);
    void setStartPosition(long position);
    void setDuration(long duration);
    void setRepeatMode(int repeatMode);
    void setRange(long start, long end, boolean withFlag);
    void prepare(PlayerSource source, String key);
    void start();
    void setCallback(PlayerCallback callback);
    void setProgressLevel(int level);
    void setListener(PlayerListener listener);
}
