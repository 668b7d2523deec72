/*
 * Provides the base for a live stream engine: it implements LiveCoreEngine with do-nothing or
 * fixed-value defaults and leaves the abstract methods to subclasses. Object getters return null,
 * boolean checks return false, and most int results are 0, with -1 for encode and simulcast modes
 * and 24 and 20 for the fps defaults. The abstract methods cover what callers cannot work without:
 * surface events, frame and render callbacks, live and capture settings, stream info, layout JSON
 * and command sending. FrameDispatcher4 and ChannelBaseController drive instances through
 * getSession, getLiveSettings, getCallbackHandler, getStrategyRunnerHolder, onIntEvent and
 * onSchedulerRemoved.
 */
package app.ui;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.ss.bytertc.engine.video.IVideoStrategyRunner;
import com.ss.ttlivestreamer.core.buffer.SurfaceWithExtData;
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.engine.VideoSink;
import com.ss.ttlivestreamer.core.scene_detect.TTLHSceneDetector;
import com.ss.ttlivestreamer.livestreamv2.strategy.TTLHPerfAdaptiveConfig;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LiveStreamBase implements LiveCoreEngine {
    /**
     * Shared by all instances; it starts at zero.
     */
    public static final AtomicLong nextId = new AtomicLong(0L);
    /**
     * Generated once when the class loads, so every instance in the process shares it; removing
     * the hyphens leaves 32 hex characters.
     */
    public static final String mClientId = UUID.randomUUID().toString().replace("-", "");

    /**
     * Subclasses that support other modes must override this; the base always reports NORMAL_LIVE.
     */
    public LiveMode2 getLiveMode() {
        return LiveMode2.NORMAL_LIVE;
    }

    @Override
    public void stopPlay(String streamId) {
    }

    @Override
    public void onTimestamp(long timestamp, String reason) {
    }

    @Override
    public void removeStream(String streamId) {
    }

    /**
     * Lets a FrameDispatcher4 be attached to the concrete stream.
     */
    public abstract void setFrameDispatcher(FrameDispatcher4 dispatcher);

    /**
     * Reports 0 unless a subclass overrides it.
     */
    public int sendMessage(String key, String value, Object extra) {
        return 0;
    }

    public int handleCacheRequest(String key, Object params, int level, boolean notifyActivities, boolean skipCallbacks, String activityName) {
        return 0;
    }

    /**
     * The base never reports a reconnect in progress.
     */
    @Override
    public boolean isReconnecting() {
        return false;
    }

    public abstract void onSurfaceReady(SurfaceWithExtData surfaceWithTimestamp);

    /**
     * A stream used with FrameDispatcher4 must override this, since the dispatcher reads settings
     * from the returned session as soon as its owner is non-null.
     */
    @Override
    public SessionState getSession() {
        return null;
    }

    public abstract void setFrameCallback(GLRenderCallback glRenderCallback);

    @Override
    public void addListener(String key, OutputMode mode, PlayerProgressListener2 listener) {
    }

    @Override
    public void setMuted(boolean muted) throws JSONException {
    }

    @Override
    public int startPlay(String streamId, boolean needsAudioStrategy, boolean lowLatencyEnabled, String playType, int playIndex, Object p) {
        return 0;
    }

    @Override
    public void setUserData(String contact, String bellIcon) {
    }

    /**
     * Final and always null, so no subclass can provide an RTC config through this method.
     */
    @Override
    public final ConnManager getRtcConfig() {
        return null;
    }

    @Override
    public void applyConfig(AdaptiveRtcInfo info) throws JSONException {
    }

    /**
     * Final and always null; subclasses supply their audio device module through
     * getAudioDeviceModule2 instead.
     */
    @Override
    public final AudioDeviceModule getAudioDeviceModule() {
        return null;
    }

    @Override
    public void subscribe(String streamId, ViewRenderMode renderMode) {
    }

    @Override
    public int startPublish(String url, boolean audioEnabled, boolean videoEnabled, String audioTrack, int videoTrack, Object p) {
        return 0;
    }

    @Override
    public int startMixedStream(String streamId, Object overlay, int mode, boolean enabled, boolean mediaProjection, int config, String mirror) {
        return 0;
    }

    public void addLifecycleMarker(LifecycleMarker lifecycleMarker) {
    }

    @Override
    public void onFirstFrame() {
    }

    public void setEventSink(EventSink7 eventSink7) {
    }

    public void initialize(Bundle bundle, InitCallback callback, InitConfig config) {
    }

    public void onLayerChanged(int videoHeight) {
    }

    /**
     * The default does nothing; ChannelBaseController asks a different core object to stop its
     * engine.
     */
    public void stopEngine() {
    }

    public int reportEvent(JSONObject extraStreamParams) {
        return 0;
    }

    /**
     * Subclasses return the video layer for the given uid.
     */
    public abstract VideoLayer getStreamInfo(String uid);

    public abstract PreviewRenderer createPreviewRenderer(View view, Handler handler, boolean mirror);

    public abstract FrameMetadata getVideoConfig();

    public abstract void setPreviewMirror(boolean mirror);

    public void setLowLatency(boolean lowLatencyEnabled) {
    }

    public void setPreviewEnabled(boolean previewEnabled) {
    }

    /**
     * The abstract audio device module accessor that subclasses must implement.
     */
    public abstract AudioDeviceModule getAudioDeviceModule2();

    public RenderCostManager getRenderCostManager() {
        return null;
    }

    public StreamStatsCollector getStreamStatsCollector() {
        return null;
    }

    public float getBitrateScale() {
        return 0.0f;
    }

    public abstract JSONObject getLayoutJson();

    /**
     * -1 here, and in getSimulcastMode below, marks no mode, unlike the 0 defaults elsewhere.
     */
    public int getEncodeMode() {
        return -1;
    }

    public int getSimulcastMode() {
        return -1;
    }

    /**
     * FrameDispatcher4 reads the video width and height, the logging flag and the queue capacity
     * from the returned settings, so this must not return null.
     */
    public abstract LiveStreamBuilder2 getLiveSettings();

    /**
     * A default of 24 fps, while getTargetFps defaults to 20.
     */
    public int getDefaultFps() {
        return 24;
    }

    public abstract LayerContainer getCaptureSettings();

    public abstract void setStatusListener(CameraStatsReport listener);

    public JSONObject getExtraJson() {
        return null;
    }

    public float getFrameRateScale() {
        return 0.0f;
    }

    public Map<String, String> getExtraParams() {
        return null;
    }

    public AbnormalDetectManager getAbnormalDetectManager() {
        return null;
    }

    public AppContext getAppContext() {
        return null;
    }

    public TTLHSceneDetector getSceneDetector() {
        return null;
    }

    public int getDefaultMode() {
        return 0;
    }

    /**
     * With the null default, FrameDispatcher4 gets no capture controller.
     */
    public ServiceContainer4 getServiceLocator() {
        return null;
    }

    public int getTargetFps() {
        return 20;
    }

    public AdaptiveStrategy getStrategyByName(String strategyName) {
        return null;
    }

    public String getLiveRoomId() {
        return "";
    }

    /**
     * With the null default, ChannelBaseController.resumeNonSimulcastIfNeed skips the strategy
     * work but still clears its flag.
     */
    public StrategyManager getStrategyRunnerHolder() {
        return null;
    }

    public abstract List<String> getStrategyNames();

    public MixerConfig getMixerConfig() {
        return null;
    }

    public JSONObject getStreamConfigJson() {
        return null;
    }

    /**
     * With the null default, FrameDispatcher4 delivers frames directly instead of delaying them
     * and skips its clean-up post on release.
     */
    public Handler getCallbackHandler() {
        return null;
    }

    public JSONObject getSessionJson() throws JSONException {
        return null;
    }

    public Bundle getStartBundle() {
        return null;
    }

    public IVideoStrategyRunner getAdaptiveStrategyRunner() {
        return null;
    }

    public void applyPerfAdaptiveConfig(TTLHPerfAdaptiveConfig tTLHPerfAdaptiveConfig) {
    }

    public boolean isPreviewing() {
        return false;
    }

    public boolean isMultiStreamEnabled() {
        return false;
    }

    public boolean isStatsEnabled() {
        return false;
    }

    public boolean isRecording() {
        return false;
    }

    public boolean isMirrorEnabled() {
        return false;
    }

    public boolean isCaptureReady() {
        return false;
    }

    public boolean isCameraOpen() {
        return false;
    }

    public boolean isVideoPaused() {
        return false;
    }

    public boolean isSoftwareEncode() {
        return false;
    }

    public boolean isHardwareEncode() {
        return false;
    }

    public boolean isMuted() {
        return false;
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isBypassed() {
        return false;
    }

    public void onJsonUpdate(JSONObject event) {
    }

    /**
     * Subclasses handle an integer command with variable arguments.
     */
    public abstract void sendCommand(int command, Object... args);

    public void updateLayerSize(int streamSize, int width, int height) {
    }

    public void setLiveMode(LiveMode2 mode) {
    }

    public void onRawFrame(int pixelFormat, String uri, int height, int rotation, int width, long timestamp, ByteBuffer data) {
    }

    public Bundle getStreamBundle(String streamId) {
        return null;
    }

    public void registerRecordingCallback(AudioManager.AudioRecordingCallback callback) {
    }

    public void resetRtcEngine() {
    }

    public void setInteractEngine(InteractEngine interactEngine) {
    }

    /**
     * FrameDispatcher4.release passes null here to detach itself.
     */
    public abstract void setFrameListener(FrameListener3 frameListener3);

    public void removeLifecycleMarker(LifecycleMarker lifecycleMarker) {
    }

    public abstract void onSurfaceDestroyed(SurfaceWithExtData surfaceWithTimestamp);

    /**
     * ChannelBaseController calls this once each time its removeSchedulerWhenExit flag is set; the
     * base does nothing.
     */
    public void onSchedulerRemoved() {
    }

    /**
     * FrameDispatcher4.release passes null here as well.
     */
    public abstract void setRenderCallback(GLRenderCallback glRenderCallback);

    public void updateStats(JSONObject stats) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public abstract void onJsonEvent(JSONObject event);

    /**
     * FrameDispatcher4 sends 1 when sinks are added while capture is enabled and 0 when none
     * remain; the base ignores both.
     */
    public void onIntEvent(int event) {
    }

    public void onSizeChanged(int width, int height) {
    }

    public void setScale(float scale) {
    }

    public void setPerfInfo(LivePerfInfo liveStreamPerfInfo) {
    }

    public abstract void setAudioProcessing(boolean enable);

    public void setLiveEventSink(LiveEventSink liveEventSink) {
    }

    public void setSessionMarker(SessionMarker sessionMarker) {
    }

    public void setSimulcastConfig(SimulcastConfig2 config) {
    }

    public abstract void setEngineEnabled(boolean value);

    public void onLinkMicStart() {
    }

    public void setSubscribeConfig(SubscribeConfig4 config) {
    }

    public void setSubscribeManager(SubscribeManager subscribeManager) {
    }

    public void setVideoSink(VideoSink videoSink) {
    }

    public void onLiveModeChanged(LiveMode2 liveMode) {
    }

    public void setMixManager(InteractMixManager interactMixManager) {
    }

    public void setFrameObserver(FrameObserver frameObserver) {
    }

    public void setupStreams(List streams, boolean mainStreamActive, boolean subStreamActive) {
    }

    public void setStreamEnabled(String streamId, boolean enabled) {
    }

    public JSONObject getSessionExtra() {
        return null;
    }

    public void onLinkMicStop() {
    }

    public int getLayoutIndex(int layoutIndex, int offset) {
        return 0;
    }

    public void onPublishStart() {
    }

    public void setLaunchIntent(Intent intent) {
    }

    public void setLinkMicListener(LinkMicListener listener) {
    }

    public void setStreamStateListener(StreamStateListener listener) {
    }

    public void stopMix() {
    }
}
