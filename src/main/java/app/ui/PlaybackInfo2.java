/*
 * Read-mostly view of a playback. It covers media properties (bitrate, codec, fps, size, URLs,
 * video model and info) and playback state (speed, volume, mute, looping, playing, paused,
 * position, duration, watch time). It also reports the player type and video id, and has a setter
 * for the source id.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoUrlModel;

public interface PlaybackInfo2 {
    float getBitrate();
    int getCodecType();
    float getPlaySpeed();
    VideoInfo2 getVideoInfo();
    int getVideoWidth();
    int getVideoHeight();
    long getWatchDuration();
    float getVolume();
    String getUrlByKey(String key);
    VideoUrlModel getVideoUrlModel();
    int getFps();
    boolean isMute();
    boolean isLooping();
    boolean isPlaying();
    boolean isPaused();
    long getDuration();
    long getCurrentPosition();
    PlayerType getPlayerType();
    void setSourceId(String sourceId);
    String getVideoId();
}
