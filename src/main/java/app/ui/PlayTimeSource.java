/*
 * Declares queries and setters for a player's positions, durations, buffering, state, listeners
 * and cached values. The full-feed observers cast the feed controller to this type and use
 * isPlaying3 to decide whether to refresh.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.Map;

public interface PlayTimeSource {
    long getBufferedDuration(String key);
    long getBufferedPosition();
    long getCurrentPosition();
    long getDuration5();
    long getCachedLong(String key);
    long getLastPosition();
    long getPlayedDuration(String key);
    PlaybackTimings getVideoInfo(Aweme aweme);
    OnUIPlayListener getPlayerListener();
    OnUIPlayListener getUiPlayListener();
    Map<String, FlagValue3> getPlayTimeMap();
    PlayStateHelper getVideoSource();
    EventListener12 getPlayerState();
    UIPlayListenerAdapter2 getPlayerSettings();
    String getCachedKey(String key);
    Object getCachedValue(String key);
    boolean isBuffering();
    /**
     * A true result makes both full-feed observers call refreshPlayer on the same controller.
     */
    boolean isPlaying3();
    boolean isReleased();
    int getPlayerId();
    void setPlaybackPosition(long position, String key);
    void setPlayPosition(long position, String key, boolean flag);
    void setVideoSource(PlayStateHelper playerSettings);
}
