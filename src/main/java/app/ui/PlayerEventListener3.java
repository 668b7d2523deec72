/*
 * Links video engine callbacks to a preview scene, acting on only two of them; every other
 * callback is empty, and onSurfaceUpdate only returns 0. When rendering starts it hides the
 * scene's loading and placeholder views. When the video size changes it marks the scene as playing
 * and has it fit the texture view to the video width and height that the scene's own player
 * reports.
 */
package app.ui;

import android.view.Surface;
import android.view.View;

import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.TTVideoEngine;

import hyn.EngineErrorInfo;

import java.util.Map;

public final class PlayerEventListener3 implements PlayerEventListener12 {
    public final ShortVideoPreviewScene host;

    public PlayerEventListener3(ShortVideoPreviewScene scene) {
        this.host = scene;
    }

    @Override
    public final void onPrepared(TTVideoEngine engine) {}
    @Override
    public final void onBufferChanged(TTVideoEngine engine, int i) {}

    @Override
    public final void onRenderStart(TTVideoEngine engine) {
        // Visibility 8 is View.GONE, so both views stop taking layout space, not just stop
        // drawing.
        ViewUtils2.setLoadingViewVisibility((LoadingStatusView) this.host.lazyLoadingView.getValue(), 8);
        ViewUtils2.setPlaceholderViewVisibility((PreviewPlaceholderView) this.host.lazyPlaceholderView.getValue(), 8);
    }

    @Override
    public final void onCompletion(TTVideoEngine engine) {}
    @Override
    public final void onResolutionChanged(int i, Resolution2 resolution2) {}
    @Override
    public final int onSurfaceUpdate(TTVideoEngine engine, VideoSurface videoSurface, Surface surface) { return 0; }
    @Override
    public final void onPlayStart(TTVideoEngine engine) {}
    @Override
    public final void onStatusChanged(TTVideoEngine engine, int i, int i2) {}
    @Override
    public final void onLoadStateChanged(TTVideoEngine engine, int i) {}

    @Override
    public final void onVideoSizeChanged(TTVideoEngine engine) {
        ShortVideoPreviewScene scene = this.host;
        // isPlaying becomes true on a size change; onPlayStart leaves it untouched.
        scene.isPlaying = true;
        TTVideoEngine engineRef = scene.player;
        // These null branches keep the reference unchanged, so host.player must already be set
        // when this callback fires.
        if (engineRef == null) {
            engineRef = null;
        }
        int width = engineRef.getVideoWidth();
        TTVideoEngine engineRef2 = this.host.player;
        if (engineRef2 == null) {
            engineRef2 = null;
        }
        // Width and height come from host.player, not from the engine argument passed to this
        // callback.
        scene.adjustVideoSize(width, engineRef2.getVideoHeight(), (View) this.host.lazyTextureView.getValue());
    }

    @Override
    public final void onFirstFrame(TTVideoEngine engine) {}
    @Override
    public final void onBufferStart(TTVideoEngine engine, int i) {}
    @Override
    public final void onBufferEnd(TTVideoEngine engine, int i) {}
    @Override
    public final void onErrorInfo(EngineErrorInfo engineErrorInfo) {}
    @Override
    public final void onPlayPaused(TTVideoEngine engine) {}
    @Override
    public final void onProgress(int i) {}
    @Override
    public final void onLoopChanged(int i) {}
    @Override
    public final void onTimeSync(int i, int i2) {}
    @Override
    public final void onProgressChanged(int i, int i2) {}
    @Override
    public final void onInfoReport(Map map) {}
    @Override
    public final void onStrategyChanged(TTVideoEngine engine, int i) {}
    @Override
    public final void onMetaInfo(TTVideoEngine engine, int i, long j, long j2, Map map) {}
    @Override
    public final void onPlaybackCommand(TTVideoEngine engine, int i, PlaybackCommand playbackCommand) {}
    @Override
    public final void onEventReport(int i, Map map) {}
    @Override
    public final void onEngineError(EngineErrorInfo engineErrorInfo, String str) {}
    @Override
    public final void onSourceReady(TTVideoEngine engine) {}
    @Override
    public final void onDataSourceChange(int i, int i2, int i3) {}
    @Override
    public final void onTextureChanged(int i) {}
    @Override
    public final void onRelease(TTVideoEngine engine) {}
}
