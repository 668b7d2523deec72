/*
 * Contract for the live-streaming engine. It covers capture, publishing and playing streams by
 * key, mixing, per-stream listeners and subscriptions, config and mute changes, stats, server time
 * and release.
 */
package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

import org.json.JSONException;

// Interface wrapping the RTC engine with live core operations
public interface LiveCoreEngine {
    void startCapture();
    /**
     * Publish and play report an int result, and pkTokenInfo is typed Object, so its form is left
     * to the implementation.
     */
    int startPublish(String streamKey, boolean enableAudio, boolean enableVideo, String url, int timeoutSec, Object pkTokenInfo);
    int startPlay(String streamKey, boolean enableAudio, boolean enableVideo, String url, int timeoutSec, Object pkTokenInfo);
    int startMixedStream(String mixKey, Object mediaInfo, int serviceUid, boolean enableAudio, boolean enableVideo, int currentLayout, String mixUid);
    boolean isConnected();
    FrameListener4 getVideoConfig();
    AudioDeviceModule getAudioDeviceModule();
    void stopStream(String streamKey);
    void stopMix();
    void removeStream(String streamKey);
    void sendStatsEvent(String streamKey, String eventName, int extra);
    void release();
    void setTimeout(long timeout, String reason);
    SessionContext2 getSession();
    void addListener(String streamKey, OutputMode type, PlayerProgressListener2 callback);
    void setUserData(String key, String value);
    /**
     * setMuted and applyConfig declare JSONException, so callers must handle it.
     */
    void setMuted(boolean muted) throws JSONException;
    void applyConfig(AdaptiveRtcInfo config) throws JSONException;
    StreamSetSpec getEngineState();
    long getServerTime();
    AdaptiveSource getStats();
    void subscribe(String streamKey, ViewRenderMode subscriptionType);
}
