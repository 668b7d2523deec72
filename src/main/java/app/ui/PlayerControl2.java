/*
 * Contract for a controllable media player: lifecycle calls, source and option setters, listener
 * registration, surface and rendering hooks, and state queries. It extends PlayerBase, from which
 * getPlayerState comes. AbstractPlayerControl answers many of these methods with fixed stubs.
 * PlayerDelegate3 forwards a subset to a wrapped instance and answers the rest itself.
 */
package app.ui;

import android.view.Surface;
import android.view.SurfaceControl;

import java.util.List;
import java.util.concurrent.ExecutorService;

public interface PlayerControl2 extends PlayerBase {
    void clearBuffer();

    /**
     * In PlayerDelegate3, release, reset, both stop overloads and setPlayerVideo also cancel any
     * live-photo timer after reaching the wrapped player.
     */
    void release();
    void reset();

    /**
     * Seek time is passed as a float.
     */
    void seek(float seekTime);
    <T> T execute(Command<T> runnable);

    void setPlayerConfig(PlayerVideo video);
    void setPlayerVideo(PlayerVideo videoInfo);
    void setViewProvider(PlayerViewProvider playerViewProvider);
    void setUrlList(String key, List<PlayerVideo> urlList);
    void setSurfaceControl(SurfaceControl surfaceControl, int width, int height);
    PlayInfoView getPlayInfo();
    void removeEventListener(PlayerViewProvider listener);
    SimPlayer getMediaInfo();
    void setPositionCallback(PreRenderData callback);
    void prepare();
    PoolObserver getDisplayInfo();
    void addPlayerCallback(PlayerEventListener13 listener);
    void removePlayerCallback(PlayerEventListener13 listener);

    /**
     * PlayerDelegate3 may satisfy resume and pause with its live-photo timer instead of reaching
     * the wrapped player.
     */
    void resume();
    void stop();
    void stop(String reason);

    void setStreamListener(PlayHook listener);
    void setPlayUrl(String videoId);
    void setEventListener(PlayerViewProvider listener);
    void setLoop(boolean isLoop);
    void setSpeed(float playbackRate);
    void setOptions(CacheListener3 options);
    /**
     * Both shown implementations return 0 here, as they do for configure and
     * getAudioDuckingDurationForLive.
     */
    int getPositionOffset(int position);
    int configure(AuxDuckingConfig config,AuxDuckingCallbackAdapter auxduckingcallbackadapter);
    void setAutoPlay(boolean playWhenReady);
    void addRenderCallback(PlayerEventListener13 listener);
    void pause();

    void setHeader(String key, String value);
    void setEncryptKey(String key);
    void setStreamProperty(String key, boolean value);
    void setLogger(MediaSource7 logger);
    PlayState8 getPlayState();
    void setFrameCallback(long indexInterval, SurfaceSetTask callback, ExecutorService executor, boolean enableWhileInactive);
    void setSurfaceAt(long positionMs, Surface surface, boolean isKeyFrame);
    void setOutputSurface(Surface surface);
    MessageListener11 getRenderer();
    void attachSurface(Surface surface);
    void setSurface5(Surface surface);
    void setMuted(boolean isMuted);
    /**
     * Length comes before the array; both shown implementations return 0 without reading the data.
     */
    int writeBuffer(int length, byte[] data);
    void setNetworkListener(EventListener12 listener);
    MessageHandler6 getDecoder();
    void setMediaInfoListener(SimPlayer aVQoSMonitorMediaInfo);
    /**
     * Both shown implementations return null rather than a list.
     */
    List<String> getTrackNames();
    void setNetworkCallback(NetworkCallback callback);
    int getAudioDuckingDurationForLive(int durationSeconds);
    int getBufferedPercent();
    boolean isRendering();
    void clearSurface();

}
