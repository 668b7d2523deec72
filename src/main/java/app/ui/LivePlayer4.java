/*
 * Declares the operations of an underlying live-stream player: data sources, surfaces, audio
 * ducking, volume and playback control, resolution switching, frame capture and status queries.
 * LivePlayerImpl3 obtains an instance from PlayerManager3, binds itself through bindCallback and
 * forwards most of its calls here. LowLatencyListener drives the setters for volume, mute, URL,
 * buffer mode, preload count and render flags.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceControl;

import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public interface LivePlayer4 {
    long getBitrate() ;
    JSONObject getFirstFrameBlockInfo() ;
    void setPlayerCallback(VideoRenderer playerCallback) ;
    int startPlayback(AuxDuckingSettings settings, AuxDuckingCallback callback) ;
    int stopAuxAudioDucking(int amount) ;
    /**
     * LivePlayerImpl3 calls this only with a non-null buffer and a size above zero, and returns
     * the int result unchanged.
     */
    int writeAuxAudioDuckingPCM(byte[] buffer, int size) ;
    void stopUseTextureRender() ;
    void pause() ;
    void stop() ;
    /**
     * releaseForLive picks recycle when releaseSync is false and PlayerManager3 does not take the
     * player back for reuse; it picks release when releaseSync is true.
     */
    void recycle() ;
    JSONObject getExtraInfo() ;
    void dynamicOpenTextureRender() ;
    String getCurrentResolution() ;
    int getAudioDuckingDuration(int mixIndex) ;
    int getPlayerStatus() ;
    PlayerSwitchLogContext getTrackInfo() ;
    PlayState12 getPlayState() ;
    void setPreloadCount(int size) ;
    void setBufferMode(int mode) ;
    void bindCallback(PreparedCallback prepared) ;
    void setDataSource(CacheInfo4 cacheInfo) ;
    /**
     * Called from LivePlayerImpl3.removeListener, which also stores the same CacheInfo4 in its
     * cacheInfo field, just as setDataSourceV2 does before calling setDataSource.
     */
    void setNextDataSource(CacheInfo4 cacheInfo) ;

    void setVolume(float leftVolume, float rightVolume) ;

    void mute() ;

    void unmute() ;

    int getWidth() ;

    int getHeight() ;

    void setUrl(String url) ;

    void setRenderFlags(boolean hasAudio, boolean hasVideo) ;

    void setSmoothMode(boolean enable) ;
    void enableSmoothRenderMode(boolean enable) ;
    void setMuteOnBackground(boolean muted) ;
    void release() ;
    void reset() ;
    void prepare() ;
    void resetRender() ;

    void setSurface(Surface surface) ;

    Surface getSurface() ;

    void setConfig(String option, String value) ;

    void setAudioEnabled(boolean audioEnabled) ;

    void setTargetSurface(Surface surface) ;
    void setVideoConfig(PlayerOptions config) ;

    boolean isPlayable() ;

    String getResolutionLabel(int resolution) ;

    long getCurrentPosition() ;
    void switchResolution(String resolutionPath) ;
    List<String> getDebugInfo() ;
    void updateSurfaceControl(SurfaceControl surfaceControl, int i, int i2) ;
    void fetchFrameAsync(long backFrameNum, FrameCallback callback,
                                  ExecutorService backFrameExecutor, boolean contentChanged) ;
    /**
     * releaseForLive passes an 80 ms delay and a null surface to detach the output before the
     * instance is reset for reuse.
     */
    void attachSurfaceDelayed(long delay, Surface surface, boolean enableColorMode) ;
    void attachSurface(Surface surface) ;

    void setDisplayOptions(MediaSource7 displayConfig) ;

    boolean isPrepared() ;
    Bitmap captureFrame() ;
    NetworkInfo getNetworkState() ;

}
