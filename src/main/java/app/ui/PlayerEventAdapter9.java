/*
 * Listens to a video engine's playback events on behalf of a VideoBackgroundFragment. All
 * callbacks except render start have empty bodies, and onSurfaceAttach only returns 0. When
 * rendering begins it looks up the fragment's current binding and that binding's video TextureView
 * and, only if both are present, hands the view and a runnable bound to the fragment to
 * HandlerHook.viewPost.
 */
package app.ui;

import lambdas.SharedRunnable;

import android.view.Surface;
import android.view.TextureView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.TTVideoEngine;

import engine.EngineErrorInfo;

import java.util.Map;

public final class PlayerEventAdapter9 implements PlayerEventListener12 {
    /**
     * The fragment whose binding is read on each render start; held for the adapter's lifetime.
     */
    public final VideoBackgroundFragment host;

    public PlayerEventAdapter9(VideoBackgroundFragment host) {
        this.host = host;
    }

    @Override
    public final void onEnginePrepare(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onBufferingUpdate(TTVideoEngine tTVideoEngine, int i) {
    }

    @Override
    public final void onEnginePrepared(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onResolutionChanged(int i, Resolution2 resolution2) {
    }

    @Override
    public final int onSurfaceAttach(TTVideoEngine tTVideoEngine, VideoSurface videoSurface, Surface surface) {
        // Returns 0 without using the engine, the render surface or the Surface passed in.
        return 0;
    }

    @Override
    public final void onPlaybackComplete(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onVideoSizeChanged(TTVideoEngine tTVideoEngine, int i, int i2) {
    }

    @Override
    public final void onPlaybackStateChanged(TTVideoEngine tTVideoEngine, int i) {
    }

    @Override
    public final void onEngineReleased(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onPlaybackStart(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onLoadStateChanged(TTVideoEngine tTVideoEngine, int i) {
    }

    @Override
    public final void onStreamChanged(TTVideoEngine tTVideoEngine, int i) {
    }

    /**
     * Engine errors are ignored here, as are URL route failures below.
     */
    @Override
    public final void onEngineError(EngineErrorInfo engineErrorInfo) {
    }

    @Override
    public final void onPlaybackPause(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onVideoStatusException(int i) {
    }

    @Override
    public final void onInfoIdChanged(int i) {
    }

    @Override
    public final void onBitratePredicted(int i, int i2) {
    }

    @Override
    public final void onAspectRatioChanged(int i, int i2) {
    }

    @Override
    public final void onEngineInfo(Map map) {
    }

    @Override
    public final void onSeekFinished(TTVideoEngine tTVideoEngine, int i) {
    }

    @Override
    public final void onFrameReport(TTVideoEngine tTVideoEngine, int i, long j, long j2, Map map) {
    }

    @Override
    public final void onPlaybackCommand(TTVideoEngine tTVideoEngine, int i, PlaybackCommand playbackCommand) {
    }

    @Override
    public final void onFrameDraw(int i, Map map) {
    }

    @Override
    public final void onUrlRouteFailed(EngineErrorInfo engineErrorInfo, String str) {
    }

    /**
     * Ready-for-display and first-frame sync are ignored too; only render start reaches the
     * fragment.
     */
    @Override
    public final void onReadyForDisplay(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onStreamInfoUpdate(int i, int i2, int i3) {
    }

    @Override
    public final void onSurfaceRefresh(int i) {
    }

    @Override
    public final void onFirstFrameSynced(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onRenderStart(TTVideoEngine tTVideoEngine) {
        // The binding is read at call time rather than cached, so once it has been cleared a
        // render start posts nothing.
        VideoBackgroundFragment host = this.host;
        VideoCardBinding videoCardBinding = host.binding;
        if (videoCardBinding != null) {
            TextureView video = videoCardBinding.video;
            // Without a video view there is nothing to post on, so the event is dropped.
            if (video != null) {
                HandlerHook.viewPost(video, new SharedRunnable(host, 21));
            }
        }
    }
}
