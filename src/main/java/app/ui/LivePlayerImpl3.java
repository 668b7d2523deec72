/*
 * Adapts a LivePlayer4 to the general PlayerControl2 interface for live streams. The constructor
 * acquires the underlying player from PlayerManager3 by id, binds itself as the prepared callback
 * and, when tracking is on, registers a PlayerRef with the shared instance manager. Control calls
 * are forwarded to livePlayer, while the notify methods and the PreparedCallback hooks pass events
 * to every listener added through addPlayerCallback. Operations with no live meaning are empty or
 * return null. Teardown goes through releaseForLive, which either hands the player back for reuse
 * or releases it, and then unregisters this wrapper.
 */
package app.ui;

import android.view.Surface;
import android.view.SurfaceControl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class LivePlayerImpl3 implements PlayerControl2, PreparedCallback {

    /**
     * Key passed to PlayerManager3 when acquiring the player, and reported to listeners with each
     * buffering, first-frame, size, prepared and completion event.
     */
    public final String playerId;
    /**
     * Underlying player acquired in the constructor; every forwarding method dereferences it
     * directly.
     */
    public LivePlayer4 livePlayer;
    /**
     * Starts at -1; nothing in this class changes it afterwards.
     */
    public int bufferMode;
    /**
     * Created lazily by the first addPlayerCallback, so every notify method checks for null first.
     * CopyOnWriteArrayList iterates over a snapshot, so a listener added during dispatch does not
     * disturb the loop.
     */
    public CopyOnWriteArrayList<PlayerEventListener13> listeners;
    /**
     * Last CacheInfo4 handed to the player, either as the current source or as the next one.
     */
    public CacheInfo4 cacheInfo;

    public LivePlayerImpl3(String playerId) {
        this.playerId = playerId;
        bufferMode = -1;

        // The player is acquired before binding, because bindCallback registers this object as the
        // PreparedCallback through which onPrepared reaches the listeners.
        livePlayer = PlayerManager3.getInstance().acquirePlayer(playerId);
        livePlayer.bindCallback(this);

        PlayerInstanceManager manager = PlayerRegistry2.manager;
        // Tracking is optional. The contains check keeps out a second PlayerRef equal to one
        // already in the list, and the list size is logged after the add.
        if (LiveSettings.isInstanceTrackingEnabled()) {
            PlayerRef ref = new PlayerRef<>(this);
            if (!manager.livePlayers.contains(ref)) {
                manager.livePlayers.add(ref);
            }
            if (AppLog3.enabled) {
                AppLog3.log("PlayerInstanceManager", "addLivePlayer: " + manager.livePlayers.size());
            }
        }
    }

    @Override
    public void setMute(boolean mute) {
        // Inverts the flag: setMute(true) becomes setAudioEnabled(false).
        livePlayer.setAudioEnabled(!mute);
    }

    @Override
    public final Object resolve(ValueSupplier supplier) {
        return supplier.get();
    }

    @Override
    public void setDataSourceV2(PlayerVideo video) {
        // A null video, or a video whose getRenderView returns null, is ignored, leaving the
        // current source and cacheInfo unchanged.
        if (video != null) {
            CacheInfo4 videoRef = video.getRenderView();
            if (videoRef != null) {
                logTrace("play " + videoRef.url);
                // cacheInfo is updated before the player call, so it already holds the new value
                // even if setDataSource throws.
                this.cacheInfo = videoRef;
                livePlayer.setDataSource(videoRef);
            }
        }
    }

    @Override
    public final void attachView(PlayerView view) {
    }

    @Override
    public final void detachView(PlayerView view) {
    }

    @Override
    public void onBufferingEnd() {
        // Buffering end and buffering start differ only in the boolean passed to onBuffering; the
        // third argument is always null here.
        if (listeners != null) {
            for (PlayerEventListener13 cb : listeners)
                cb.onBuffering(playerId, false, null);
        }
    }

    @Override
    @LiveUnsupported
    public final void setPlaylist(String tag, List<PlayerVideo> videos) {
    }

    @Override
    public void setSurfaceControlRotate(SurfaceControl surfaceControl, int preloadCount, int type) {
        livePlayer.updateSurfaceControl(surfaceControl, preloadCount, type);
    }

    @Override
    public final PlayInfo getPlayInfo() {
        return null;
    }

    @Override
    public final void updateView(PlayerView view) {
    }

    @Override
    public void onBufferingStart() {
        if (listeners != null) {
            for (PlayerEventListener13 cb : listeners)
                cb.onBuffering(playerId, true, null);
        }
    }

    @Override
    @LiveUnsupported
    public final void removePlayerCallback(PlayerEventListener13 playerEventListener) {
    }

    @Override
    public final void setRenderObserver(RenderObserver observer) {
    }

    @Override
    public final void notifyWarning(String msg) {
        // Info, warning and error messages are built the same way and differ only in the
        // ErrorInfo12 code: 1 for notifyInfo, 2 here and 3 for notifyError. The object is created
        // even when no listener exists.
        ErrorInfo12 errorInfo = new ErrorInfo12(2, msg);
        if (listeners != null) {
            for (PlayerEventListener13 cb : listeners)
                cb.onStatusMessage(errorInfo);
        }
    }

    @Override
    public MessageListener11 getRenderer() {
        // Returns a new PlayerControl5 wrapping this object on every call. getPlayerState,
        // getDecoder and getPlayState do the same with their own types.
        return new PlayerControl5(this);
    }

    @Override
    public final void addPlayerCallback(PlayerEventListener13 playerEventListener) {
        // Null listeners are dropped silently. Duplicates are not checked, so a listener added
        // twice receives each event twice.
        if (playerEventListener == null) {
            return;
        }
        if (this.listeners == null) {
            this.listeners = new CopyOnWriteArrayList<>();
        }
        CopyOnWriteArrayList<PlayerEventListener13> arrayList = this.listeners;
        if (arrayList != null) {
            arrayList.add(playerEventListener);
        }
    }

    @Override
    @LiveUnsupported
    public final void setURL(String url) {

    }

    @Override
    @LiveUnsupported
    public final PlayerConfig8 getConfig() {
        return null;
    }

    @Override
    public void notifyFirstFrame(boolean isFirstFrame) {
        FirstFrameInfo info = new FirstFrameInfo(playerId);
        info.setFirstFrame(isFirstFrame);
        if (listeners != null) {
            for (PlayerEventListener13 cb : listeners)
                cb.onRenderFirstFrame(playerId, info);
        }
    }

    @Override
    public List<String> getTrackNames() {
        return livePlayer.getDebugInfo();
    }

    @Override
    public void prepare() {
        livePlayer.prepare();
    }

    @Override
    public int getBufferedPercent() {
        // The value returned is getPlayerStatus passed through unchanged.
        return livePlayer.getPlayerStatus();
    }

    @Override
    public boolean isRendering() {
        return livePlayer.isPlayable();
    }

    @Override
    public final void notifyInfo(String msg) {
        ErrorInfo12 errorInfo = new ErrorInfo12(1, msg);
        if (listeners != null) {
            for (PlayerEventListener13 cb : listeners)
                cb.onStatusMessage(errorInfo);
        }
    }

    @Override
    @LiveUnsupported
    public final MediaInfo getMediaInfo() {
        return null;
    }

    @Override
    public void setSurface3(Surface surface) {
        // The three surface entry points map to different player methods: setSurface3 to
        // attachSurface, setOutputSurface to setSurface, and setTargetSurface to setTargetSurface.
        livePlayer.attachSurface(surface);
    }

    @Override
    public final void setLiveConfig(LivePlayConfig config) {
    }

    @Override
    public void setSurfaceDelayed(long delay, Surface surface, boolean enableColorMode) {
        livePlayer.attachSurfaceDelayed(delay, surface, enableColorMode);
    }

    @Override
    public void setOptionalHeader(String tag, String val) {
        livePlayer.setConfig(tag, val);
    }

    @Override
    public void setResolution(String path) {
        livePlayer.switchResolution(path);
    }

    @Override
    public void setTargetSurface(Surface surface) {
        livePlayer.setTargetSurface(surface);
    }

    @Override
    public void notifyReady() {
        if (listeners != null) {
            for (PlayerEventListener13 cb : listeners)
                cb.onReady();
        }
    }

    @Override
    public final void notifyError(String msg) {
        ErrorInfo12 errorInfo = new ErrorInfo12(3, msg);
        if (listeners != null) {
            for (PlayerEventListener13 cb : listeners)
                cb.onStatusMessage(errorInfo);
        }
    }

    @Override
    public int getPositionOffset(int readSize) {
        // Forwards readSize as the amount argument of stopAuxAudioDucking and returns that call's
        // result.
        return livePlayer.stopAuxAudioDucking(readSize);
    }

    @Override
    public final void setRenderModel(VideoRenderModel videoRenderModel) {
    }

    @Override
    public void setLogger(MediaSource7 config) {
        // Forwards the MediaSource7 to the player as its display options.
        livePlayer.setDisplayOptions(config);
    }

    @Override
    public void enableSmoothRenderMode(boolean on) {
        livePlayer.enableSmoothRenderMode(on);
    }

    @Override
    public void releaseForLive(String type, boolean releaseSync) {
        logTrace("release " + playerId + ", sync: " + releaseSync + ", playerTag: " + type);
        // recycleForReuse decides the path. When it accepts the player, any attached surface is
        // detached after an 80 ms delay and the player is reset. Otherwise releaseSync chooses
        // release (true) or recycle (false).
        if (PlayerManager3.getInstance().recycleForReuse(livePlayer, type)) {
            if (livePlayer.getSurface() != null) {
                logTrace("setSurface(null) " + livePlayer.getSurface() + " if not called before reuse");
                livePlayer.attachSurfaceDelayed(80L, null, false);
            }
            reset();
        } else {
            if (releaseSync) {
                livePlayer.release();
            } else {
                livePlayer.recycle();
            }
        }
        // Runs on both paths, so this wrapper is removed from the instance manager whether the
        // player was reused or released.
        PlayerRegistry2.manager.removeLivePlayer(this);
    }

    @Override
    public void clearSurface() {
        livePlayer.stopUseTextureRender();
    }

    @Override
    public PlayerState getPlayerState() {
        return new PlayerInfo(this);
    }

    @Override
    public final void setPlayerCallback(PlayerEventListener13 playerEventListener) {
    }

    @Override
    public final void setConfig(PlayerConfig8 playerConfig) {

    }

    @Override
    public void setPlayerConfig(PlayerOptions config) {
        livePlayer.setVideoConfig(config);
    }

    @Override
    public int writeBuffer(int capacity, byte[] data) {
        // A capacity of zero or less, or null data, returns 0 without touching the player. For
        // example, capacity 0 gives 0, while capacity 4096 with a buffer forwards (data, 4096).
        return capacity > 0 && data != null ? livePlayer.writeAuxAudioDuckingPCM(data, capacity) : 0;
    }

    @Override
    public void notifyEventBundle(PlaybackState2 event) {
        if (listeners != null) {
            for (PlayerEventListener13 cb : listeners)
                cb.onPlaybackState(event);
        }
    }

    @Override
    public final void notifyTagChanged(String tag) {
        if (listeners != null) {
            for (PlayerEventListener13 cb : listeners)
                cb.onTagChanged(tag);
        }
    }

    @Override
    public void fetchBackFrame(long backFrameNum, BackFrameCallback callback,
                               ExecutorService backFrameExecutor, boolean contentChanged) {
        livePlayer.fetchFrameAsync(backFrameNum, callback, backFrameExecutor, contentChanged);
    }

    @Override
    public final void setStreamData(StreamData data) {
    }

    @Override
    public int startPlayback(PlayerEventListener8 config, AuxDuckingListener listener) {
        // Copies the ten ducking fields one by one from config into a fresh AuxDuckingSettings and
        // wraps the listener in an AuxDuckingCallback. A null config throws NullPointerException
        // at the first field read.
        AuxDuckingSettings auxDuckingSettings = new AuxDuckingSettings();
        auxDuckingSettings.duckingMode = config.duckingMode;
        auxDuckingSettings.sampleRate = config.sampleRate;
        auxDuckingSettings.channelCount = config.channelCount;
        auxDuckingSettings.bitDepth = config.bitDepth;
        auxDuckingSettings.threshold = config.threshold;
        auxDuckingSettings.ratio = config.ratio;
        auxDuckingSettings.attackMs = config.attackMs;
        auxDuckingSettings.releaseMs = config.releaseMs;
        auxDuckingSettings.holdMs = config.holdMs;
        auxDuckingSettings.gain = config.gain;

        AuxDuckingCallback auxDuckingCallback = new AuxDuckingCallback(listener);

        return livePlayer.startPlayback(auxDuckingSettings, auxDuckingCallback);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        livePlayer.setSurface(surface);
    }

    @Override
    public DecoderInfo getDecoder() {
        return new PlayerQuery(this);
    }

    @Override
    public void removeListener(PlayerVideo playerVideo) {
        // Same null handling as setDataSourceV2, but the CacheInfo4 becomes the player's next
        // source; cacheInfo is still overwritten with it.
        if (playerVideo != null) {
            CacheInfo4 videoRef = playerVideo.getRenderView();
            if (videoRef != null) {
                logTrace("prepareNext " + videoRef.url);
                this.cacheInfo = videoRef;
                livePlayer.setNextDataSource(videoRef);
            }
        }
    }

    @Override
    public final void notifyNetworkState(NetworkInfo networkInfo) {
        if (listeners != null) {
            for (PlayerEventListener13 cb : listeners)
                cb.onNetworkStateChanged(networkInfo);
        }
    }

    @Override
    public void dynamicOpenTextureRender() {
        livePlayer.dynamicOpenTextureRender();
    }

    public void logTrace(String str) {
        if (AppLog3.enabled) {
            // Appending the hash code of livePlayer ties each log line to one underlying player
            // instance.
            AppLog3.log("TTKLivePlayer_PlayerImplLive", str + " <===> ttk hash:" + livePlayer.hashCode());
        }
    }

    @Override
    public final void notifyMonitorLog(String str, JSONObject jSONObject) {
        if (listeners != null) {
            for (PlayerEventListener13 cb : listeners)
                cb.onMonitorLog(str, jSONObject);
        }
    }

    @Override
    public final void notifySurfaceChanged(Surface surface) {
        if (listeners != null) {
            for (PlayerEventListener13 cb : listeners)
                cb.onSurfaceChanged(surface);
        }
    }

    @Override
    public final void notifyExtraInfo(JSONObject jSONObject) {
        if (listeners != null) {
            for (PlayerEventListener13 cb : listeners)
                cb.onExtraInfo(jSONObject);
        }
    }

    @Override
    public int getAudioDuckingDurationForLive(int mixId) {
        return livePlayer.getAudioDuckingDuration(mixId);
    }

    @Override
    public final PlayState3 getPlayState() {
        return new PlayStateImpl(this);
    }

    @Override
    public final void onCompletion() {
        if (listeners != null) {
            for (PlayerEventListener13 cb : listeners)
                cb.onPlayCompleted(playerId, 0);
        }
    }

    @Override
    public final void onPrepared() {
        if (listeners != null) {
            for (PlayerEventListener13 cb : listeners)
                cb.onPlayPrepared(playerId);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (listeners != null) {
            for (PlayerEventListener13 cb : listeners)
                cb.onVideoSizeChanged(playerId, width, height);
        }
    }

    @Override
    public void pause() {
        livePlayer.pause();
    }

    @Override
    public final void release() {
        // Always throws; teardown must use releaseForLive, which also handles reuse and
        // unregistering.
        throw new IllegalStateException("not support, use releaseForLive() instead");
    }

    @Override
    public void reset() {
        logTrace("reset " + playerId);
        livePlayer.reset();
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void seek(float secondPosition) {

    }

    @Override
    public final void setLoop(boolean loop) {
    }

    @Override
    public final void setSpeed(float speed) {
    }

    @Override
    public void stop() {
        livePlayer.stop();
    }

    @Override
    public final void stop(String options) {
        // The options string is ignored, so this behaves exactly like stop().
        livePlayer.stop();
    }
}
