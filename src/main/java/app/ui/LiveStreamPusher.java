/*
 * Declares the operations a live stream pusher exposes to callers. They cover starting, stopping
 * and enabling the push, setting push URLs and the region, muting audio, and binding to and from a
 * room. They also cover applying config, options, parameters and commands, and reading engine,
 * session, settings, state and bitrate-table information. Callers wire it up by registering
 * listeners for stats, video, capture, render and video state, and a video strategy runner.
 * Integer-returning methods hand back a value chosen by the implementation; nothing here fixes
 * their meaning or a required call order.
 */
package app.ui;

import com.ss.bytertc.engine.video.IVideoStrategyRunner;
import com.ss.lyrax.video.LyraxPreProcessVideoNodeStats;
import com.ss.lyrax.video.LyraxVideoBitrateGearTableItem;
import com.ss.lyrax.video.LyraxVideoEncoderProfile;
import com.ss.pusher.core.params.ASRWordMuting;
import com.ss.ttlivestreamer.core.utils.TEBundle;

import java.util.List;

import org.json.JSONObject;

public interface LiveStreamPusher {
    boolean isPushing();

    void release();

    void reportFinalLog(String log);

    void setAudioMuted(boolean muted);

    ASRWordMuting getAudioMuting();

    void setExtras(TEBundle bundle);

    /**
     * StartUrlsRunnable calls this, only when the core config allows push switching and a pusher
     * exists, before it starts streaming with its URLs.
     */
    void setPushEnabled(boolean enabled);

    void setPushUrl(String url, boolean force);

    void setStatsListener(SessionContext2 listener);

    void setVideoListener(PusherCallback callback);

    void setVideoStrategy(IVideoStrategyRunner runner);

    void stopPush(boolean force);

    int applyConfig(Validatable config);

    void bindToRoom(String roomId);

    void bindVideoStateListener(ErrorAcceptor listener);

    int computeBitrate(int width, int height, int fps);

    int enableCalculateAudioLoudness(boolean enable);

    Object getEngine();

    int getInCapFps();

    InteractMode2 getInteractMode();

    JSONObject getPusherInfo();

    LiveStreamSessionVersion getPusherState();

    String getSessionId();

    StreamSettings getSettings();

    void insertStandardLevel(int level, int width, int height, int bitrate);

    int invokeCommand(String command, Object value, int type, boolean sync, boolean notify, int flags);

    void setCaptureListener(ResponseHandler handler);

    int setOption(String key, Object value);

    void setRegion(String region);

    void setRenderListener(AudioFrame2 listener);

    void setUrls(String[] urls, boolean reset);

    void startCapture();

    void updateExternalStats(LyraxPreProcessVideoNodeStats stats);

    void unbindFromRoom(String roomId);

    void reset();

    LyraxVideoEncoderProfile.VideoDegradeLevels getDegradeLevels();

    List<LyraxVideoBitrateGearTableItem> getVideoBitrateGearTable();

    void setParameter(String key, String value, int type);

    void updatePusherState(LiveStreamSessionVersion state, boolean notify);
}
