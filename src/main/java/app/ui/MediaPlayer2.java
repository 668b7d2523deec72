/*
 * Contract for a video player used by the product screens: lifecycle calls (prepare, start, pause,
 * resume, seek, reset, release), mute control, playback and position queries, listener and surface
 * setters, and builders that turn a Video or PlayRequest into a URL string.
 */
package app.ui;

import android.view.Surface;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

public interface MediaPlayer2 {

    void clearCache();

    /**
     * Marked nullable, so callers must handle a missing cover URL; buildUrlForVideo and
     * buildUrlForQuality carry the same mark, while buildPlayUrl and buildUrlForSource do not.
     */
    @NullableReturn
    String buildCoverUrl(Video video);

    float getBitrate();

    long getCurrentPosition();

    long getDuration();

    int getLoopCount();

    int getLoopCountValue();

    /**
     * Full playback state comes back as PlayState13; isPlaying gives only the boolean answer.
     */
    PlayState13 getPlaybackState();

    String buildPlayUrl(
            PlayRequest request,
            OnUIPlayListener extra
    );

    @NullableReturn
    String buildUrlForVideo(
            Video videoModel,
            OnUIPlayListener extra
    );

    @NullableReturn
    String buildUrlForQuality(
            Video videoModel,
            int flags
    );

    String buildUrlForSource(
            PlayRequest request
    );

    VideoInfo7 getVideoInfo();

    boolean isMute();

    boolean isPlaying();

    void mute();

    void pause();

    void prepare();

    void release();

    void reset();

    void resume();

    void seek(float position);

    void setAweme(Aweme aweme);

    void setCacheListener(
            WindowVisibilityObserver observer
    );

    void setPlayListener(
            OnUIPlayListener listener
    );

    void setQualityListener(
            WindowVisibilityObserver observer
    );

    void setSurface(
            Surface surface
    );

    void setSurfaceOutput(
            Surface surface
    );

    void start();

    void unmute();
}
