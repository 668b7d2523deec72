/*
 * Forwards player callbacks to an EcomVideoView. It keeps the host's video size and corner radius
 * current, applies the host's mute flag at first frame, and turns play, pause, buffering, end,
 * stop, progress and error events into calls on the host's optional statusListener. Pre-render
 * readiness is passed to PreRenderListenerHelper; every other callback is a no-op.
 */
package app.ui;

import android.view.Surface;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PlayerEventAdapter10 implements PlayerEventListener2 {
    public final EcomVideoView host;


    @Override
    public void onDecoderBuffering(String last, boolean z, PlaybackInfo rh) {
    }

    @Override
    public void onPreparePlay(String last, PlaybackInfo rh) {
    }

    @Override
    public void onCrosstalkHappened(String last, List list) {
    }

    @Override
    public void onFrameAboutToBeRendered(int i, long j, long j2, Map map) {
    }

    @Override
    public void onPlayPrepare(String last) {
    }

    @Override
    public void onVideoSizeChanged(String last, int width, int height) {
        EcomVideoView ecomVideoView = host;
        // Only a positive size that differs from the stored one replaces it. For example, width 0
        // with height 720 keeps the old width and stores 720.
        if (width != ecomVideoView.videoWidth && width > 0) {
            ecomVideoView.videoWidth = width;
        }
        EcomVideoView ecomVideoView2 = host;
        if (height != ecomVideoView2.videoHeight && height > 0) {
            ecomVideoView2.videoHeight = height;
        }
        EcomVideoView ecomVideoView3 = host;
        // The corner radius is recomputed from the stored size on every call, even when neither
        // dimension changed.
        ecomVideoView3.updateCornerRadius(ecomVideoView3.videoWidth, ecomVideoView3.videoHeight);
    }

    @Override
    public void onSeekEnd(String last, boolean z) {
    }

    @Override
    public void onPlayCompletedFirstTime(String last, PlaybackInfo rh) {
    }

    @Override
    public void onEventData(String last, JSONObject jSONObject) {
    }

    @Override
    public void onRetryOnError(String last, PlayError nz) {
    }

    @Override
    public void onLiveRenderFirstFrame(String last, FirstFrameInfo re) {
    }

    @Override
    public void onRenderFirstFrame(String last, FirstFrameInfo re) {
        EcomVideoView ecomVideoView = host;
        // The radius is refreshed again at first frame, using the size stored so far.
        ecomVideoView.updateCornerRadius(ecomVideoView.videoWidth, ecomVideoView.videoHeight);
        // The host's mute flag is applied to the player controller at first frame, so the player
        // matches the view's setting.
        boolean muted = host.muted;
        if (muted) {
            host.getPlayer().getPlayerController().mute();
        } else if (!muted) {
            host.getPlayer().getPlayerController().unmute();
        }

        VideoStatusListener statusListener = host.statusListener;
        if (statusListener != null) {
            statusListener.onStatus("first_frame");
        }
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState2 ri) {
    }

    @Override
    public void onPlayerInfo(PlayerInfo3 ig) {
    }

    @Override
    public void onPlayPause(String last) {
        VideoStatusListener statusListener = host.statusListener;
        if (statusListener != null) {
            statusListener.onStatus("pause");
        }
    }

    @Override
    public void onVideoBitrateChanged(String str, VideoBitrate2 t, int i) {
    }

    @Override
    public void onPlayerInfoChanged(PlayerInfo2 ih) {
    }

    @Override
    public void onCompleteLoaded(String last, boolean z) {
    }

    @Override
    public void onJsonData(JSONObject jSONObject) {
    }

    @Override
    public void onSpeedChanged(String last, float f) {
    }

    @Override
    public void onPlaying(String last, PlaybackInfo rh) {
        VideoStatusListener statusListener = host.statusListener;
        if (statusListener != null) {
            statusListener.onStatus("play");
        }
    }

    @Override
    public void onBuffering(String last, boolean z, PlaybackInfo rh) {
        VideoStatusListener statusListener = host.statusListener;
        if (statusListener != null) {
            // The flag selects the status: true reports "loading_start" and false reports
            // "loading_end".
            statusListener.onStatus(z ? "loading_start" : "loading_end");
        }
    }

    @Override
    public void onVideoSecondFrame(String last) {
    }

    @Override
    public void onPlayCompleted(String last, int i) {
        VideoStatusListener statusListener = host.statusListener;
        if (statusListener != null) {
            statusListener.onStatus("ended");
        }
    }

    @Override
    public void onPlayRelease(String last) {
    }

    @Override
    public void onResumePlay(String last, PlaybackInfo rh) {
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
    }

    @Override
    public void onPausePlay(String last, PlaybackInfo rh) {
    }

    @Override
    public void onPlayProgressChange(String last, long j, long j2) {
        VideoStatusListener statusListener = host.statusListener;
        if (statusListener != null) {
            // The first position argument is cast to float before dividing by 1000, so 2500
            // reports 2.5 rather than a truncated 2.
            statusListener.onProgress(((float)j) / 1000.0F);
        }
    }

    @Override
    public void onPreRenderReady(String last) {
        // Passes this adapter and the key on to the helper.
        PreRenderListenerHelper.attachPreRender(this, last);
    }

    @Override
    public void onStopPlay(String last) {
    }

    @Override
    public void onPreRenderSessionMissed(String last) {
    }

    @Override
    public void onPlayEvent(String last) {
    }

    @Override
    public void onLoopPlay(String last, int i) {
    }

    @Override
    public void onPlayFailed(String last, PlayError nz, PlaybackInfo rh) {
        VideoStatusListener statusListener = host.statusListener;
        if (statusListener != null) {
            String output;
            // A null error, or a null JSON result, falls back to "unknown_error"; no call is made
            // when the host has no status listener.
            if (nz == null || (output = JsonUtils3.toJson(nz)) == null) {
                output = "unknown_error";
            }
            statusListener.onError(output);
        }
    }

    @Override
    public void onPlayStop(String last, JSONObject jSONObject, PlaybackInfo rh) {
        VideoStatusListener statusListener = host.statusListener;
        if (statusListener != null) {
            statusListener.onStatus("stop");
        }
    }

    @Override
    public void onSeekStart(String last, int i, float f) {
    }

    @Override
    public void onPlayerInternalEvent(String str, int i, JSONObject jSONObject) {
    }

    @Override
    public void onBufferedTimeMs(String last, long j) {
    }

    @Override
    public void onBufferedPercent(String last, long j, int i) {
    }

    public PlayerEventAdapter10(EcomVideoView ecomVideoView) {
        this.host = ecomVideoView;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onMaskInfoCallback(String str, MaskInfo2 qm) {
    }
}
