/*
 * Playback callbacks for start, end, pause, video switch, preparation, buffering and progress with
 * duration.
 */
package app.ui;

public interface PlayerCallback4 {

    void onPlayStart();

    void onPlayEnd();

    void onPlayPause();

    void onVideoSwitch(String videoId);

    void onPrepared();

    void onBuffering();

    void onPlayProgressChange(String playId, long PlayProgress, long duration);
}
