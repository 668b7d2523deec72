/*
 * Declares the play and pause notifications that CollagePlaybackController and
 * CollagePlaybackListener send to observers.
 */
package app.ui;

/**
 * 拼图回调监听接口
 */
public interface PlaybackObserver {

    void onPlaybackChanged(boolean manual);

    void onPlayChanged(boolean manual);

    void onPlay();

    void onPause();
}
