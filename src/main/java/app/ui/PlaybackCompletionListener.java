/*
 * Adapts player events to a PlayerUnit, and only five of the many callbacks act. Completion resets
 * the unit and then notifies its callback. Pause and resume forward the unit's current position,
 * the first rendered frame signals start, and pre-render readiness is handed to
 * PreRenderListenerHelper. All other events, including failures and stops, are dropped.
 */
package app.ui;

import android.view.Surface;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PlaybackCompletionListener implements PlayerEventListener2 {
    /**
     * Supplies the position and reset used here, and owns the callback that every forwarded event
     * reaches.
     */
    public final PlayerUnit playerUnit;

    public PlaybackCompletionListener(PlayerUnit playerUnit) {
        this.playerUnit = playerUnit;
    }

    @Override
    public void onPreparePlay(String s, PlayInfo info) {
    }

    @Override
    public void onPlayPrepare(String s) {
    }

    @Override
    public void onPlayPrepared(String s) {
    }

    @Override
    public void onPreRenderReady(String s) {
        // Hands this listener itself, not the unit, to the helper along with the session string.
        PreRenderListenerHelper.attachPreRender(this, s);
    }

    @Override
    public void onPreRenderSessionMissed(String s) {
    }

    @Override
    public void onRetryOnError(String s, PlayError error) {
    }

    /**
     * Loop restarts neither reset the unit nor reach the callback.
     */
    @Override
    public void onLoopPlay(String s, int i) {
    }

    @Override
    public void onStopPlay(String s) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onPlayPause(String s) {
    }

    @Override
    public void onErrorInfo(ErrorInfo12 errorInfo) {
    }

    @Override
    public void onSurfaceChanged(Surface surface) {
    }

    @Override
    public void onNetworkStateChanged(NetworkState4 state) {
    }

    @Override
    public void onPlayerInfo(String s, JSONObject obj) {
    }

    @Override
    public void onPlayCompleted(String s, int i) {
        // The reset runs before the callback, so the callback sees the unit already reset.
        playerUnit.resetPlayback();
        playerUnit.callback.onPlayCompleted();
    }

    @Override
    public void onPlayProgressChange(String s, long l1, long l2) {
    }

    @Override
    public void onSpeedChanged(String s, float f) {
    }

    @Override
    public void onSeekStart(String s, int i, float f) {
    }

    @Override
    public void onSeekEnd(String s, boolean b) {
    }

    @Override
    public void onPlaying(String s, PlayInfo info) {
    }

    @Override
    public void onPausePlay(String s, PlayInfo info) {
        // The position is read when the event arrives and passed to the callback, and resume below
        // uses the same pairing.
        playerUnit.callback.pausePlayback(playerUnit.getPosition());
    }

    @Override
    public void onResumePlay(String s, PlayInfo info) {
        playerUnit.callback.resumePlayback(playerUnit.getPosition());
    }

    /**
     * Unlike SimplePlaybackListener, this listener does not forward failures, so the callback
     * hears nothing when play fails.
     */
    @Override
    public void onPlayFailed(String s, PlayError playError, PlayInfo info) {
    }

    @Override
    public void onRenderFirstFrame(String s, FirstFrameInfo info) {
        // The first rendered frame calls onStart, not onPlayStarted or onPlaying.
        playerUnit.callback.onStart();
    }

    @Override
    public void onVideoSecondFrame(String s) {
    }

    @Override
    public void onBufferedPercent(String s, long l, int i) {
    }

    @Override
    public void onBufferedTimeMs(String s, long l) {
    }

    @Override
    public void onLiveRenderFirstFrame(String s, FirstFrameInfo info) {
    }

    @Override
    public void onCompleteLoaded(String s, boolean b) {
    }

    @Override
    public void onVideoSizeChanged(String s, int w, int h) {
    }

    @Override
    public void onJsonInfo(JSONObject obj) {
    }

    @Override
    public void onVideoBitrateChanged(String s, VideoBitrate2 bitrate, int i) {
    }

    @Override
    public void onDecoderBuffering(String s, boolean b, PlayInfo info) {
    }

    @Override
    public void onBuffering(String s, boolean b, PlayInfo info) {
    }

    @Override
    public void onFrameAboutToBeRendered(int i, long l1, long l2, Map map) {
    }

    @Override
    public void onDataSourceChanged(DataSourceInfo dataSourceInfo) {
    }

    @Override
    public void onPlayRelease(String s) {
    }

    /**
     * A stop report leaves both the unit and the callback untouched.
     */
    @Override
    public void onPlayStop(String s, JSONObject obj, PlayInfo info) {
    }

    @Override
    public void onPlayerInternalEvent(String s, int i, JSONObject obj) {
    }

    @Override
    public void onMaskInfoCallback(String s, MaskInfo2 maskInfo) {
    }

    @Override
    public void onCrosstalkHappened(String s, List list) {
    }

    @Override
    public void onPlayStarted(String s) {
    }

    /**
     * A first-time completion does nothing, and only onPlayCompleted resets the unit.
     */
    @Override
    public void onPlayCompletedFirstTime(String s, PlayInfo info) {
    }
}
