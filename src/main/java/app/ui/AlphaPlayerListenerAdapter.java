/*
 * Adapts the player's event interface to a single boolean result callback held by a PlayerHolder5.
 * A rendered first frame reports TRUE and a play failure reports FALSE through
 * callbacks.resultCallback. Pre-render readiness is handed to PreRenderHelper. Every other event
 * has an empty body, so seeks, buffering, progress, state and info changes produce no result. The
 * adapter keeps no state of its own beyond the holder reference.
 */
package app.ui;

import android.view.Surface;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AlphaPlayerListenerAdapter implements PlayerEventListener2 {
    /**
     * Kept by reference and read on each event, so replacing the holder's resultCallback later
     * changes where results go.
     */
    public final PlayerHolder5 callbacks;

    public AlphaPlayerListenerAdapter(PlayerHolder5 playerHolder5) {
        this.callbacks = playerHolder5;
    }

    /**
     * This and the other empty callbacks below deliberately do nothing; only first frame, play
     * failure and pre-render readiness have effects.
     */
    @Override
    public void onSeekStart(String str, int i, float f) {
    }

    @Override
    public void onSeekEnd(String str, boolean z) {
    }

    @Override
    public void onSpeedChanged(String str, float f) {
    }

    @Override
    public void onVideoSizeChanged(String str, int i, int i2) {
    }

    @Override
    public void onBufferedPercent(String str, long j, int i) {
    }

    @Override
    public void onBufferedTimeMs(String str, long j) {
    }

    @Override
    public void onLoopPlay(String str, int i) {
    }

    @Override
    public void onCompleteLoaded(String str, boolean z) {
    }

    @Override
    public void onPreparePlay(String str, PlaybackInfo playbackInfo) {
    }

    @Override
    public void onPlayStop(String str, JSONObject jSONObject, PlaybackInfo playbackInfo) {
    }

    @Override
    public void onPlaying(String str, PlaybackInfo playbackInfo) {
    }

    @Override
    public void onPausePlay(String str, PlaybackInfo playbackInfo) {
    }

    @Override
    public void onResumePlay(String str, PlaybackInfo playbackInfo) {
    }

    @Override
    public void onPlayCompletedFirstTime(String str, PlaybackInfo playbackInfo) {
    }

    @Override
    public void onBuffering(String str, boolean z, PlaybackInfo playbackInfo) {
    }

    @Override
    public void onDecoderBuffering(String str, boolean z, PlaybackInfo playbackInfo) {
    }

    @Override
    public void onPlayProgressChange(String str, long j, long j2) {
    }

    @Override
    public void onVideoBitrateChanged(String str, VideoBitrate2 videoBitrate, int i) {
    }

    @Override
    public void onSurfaceChanged(Surface surface) {
    }

    @Override
    public void onPreRenderReady(String str) {
        // Passes this adapter and the event's string to PreRenderHelper.attachPreRender; nothing
        // is reported to the result callback here.
        PreRenderHelper.attachPreRender(this, str);
    }

    @Override
    public void onPreRenderSessionMissed(String str) {
    }

    @Override
    public void onVideoSecondFrame(String str) {
    }

    @Override
    public void onRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
        // Success signal; the string and the frame info are ignored, so any source that renders a
        // first frame reports through the same callback.
        this.callbacks.resultCallback.invoke(Boolean.TRUE);
    }

    @Override
    public void onRetryOnError(String str, PlayError playError) {
    }

    @Override
    public void onPlayFailed(String str, PlayError playError, PlaybackInfo playbackInfo) {
        // Failure signal; onRetryOnError above stays empty, so only onPlayFailed ever sends FALSE.
        this.callbacks.resultCallback.invoke(Boolean.FALSE);
    }

    @Override
    public void onPlayerReady(String str) {
    }

    @Override
    public void onPlayCompleted(String str, int i) {
    }

    @Override
    public void onFrameAboutToBeRendered(int i, long j, long j2, Map map) {
    }

    @Override
    public void onCrosstalkHappened(String str, List list) {
    }

    @Override
    public void onLiveRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
    }

    @Override
    public void onJsonEvent(String str, JSONObject jSONObject) {
    }

    @Override
    public void onPlayerInternalEvent(String str, int i, JSONObject jSONObject) {
    }

    @Override
    public void onPlayRelease(String str) {
    }

    @Override
    public void onPlayPrepare(String str) {
    }

    @Override
    public void onPlayPause(String str) {
    }

    @Override
    public void onStopPlay(String str) {
    }

    @Override
    public void onPlayPrepared(String str) {
    }

    @Override
    public void onExtraChanged(JSONObject jSONObject) {
    }

    @Override
    public void onMaskInfoCallback(String str, MaskInfo2 maskInfo) {
    }

    @Override
    public void onPlayerInfoChanged(PlayerInfo3 playerInfo) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState2 playbackState) {
    }

    @Override
    public void onPlayerInfo(PlayerInfo2 playerInfo) {
    }
}
