/*
 * Player event listener that acts on only four callbacks: load completion, first-frame render,
 * play failure and pre-render readiness. Failure and first frame are reported as play status. Load
 * completion and first frame also launch a coroutine on a new IO-dispatcher scope with the host
 * and event id. Those launches happen only when the music or the logger gate is on and the id is
 * not null. Pre-render readiness is handed to a helper together with this listener.
 */
package app.ui;

import android.view.Surface;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PlayerEventListener14 implements PlayerEventListener13 {
    /**
     * Owner handed to each launched coroutine. It is not read anywhere else here.
     */
    public final ImageMediaBoxOwner host;

    /**
     * This and the other empty overrides satisfy the interface and discard their events.
     */
    @Override
    public final void onCrosstalkHappened(String str, List list) {
    }

    @Override
    public final void onDecoderBuffering(String str, boolean z, PlayInfo playInfo) {
    }

    @Override
    public final void onFrameAboutToBeRendered(int i, long j, long j2, Map map) {
    }

    @Override
    public final void onLiveRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
    }

    @Override
    public final void onLoopPlay(String str, int i) {
    }

    @Override
    public final void onMaskInfoCallback(String str, MaskInfo maskInfo) {
    }

    @Override
    public final void onPausePlay(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onPlayCompleted(String str, int i) {
    }

    @Override
    public final void onPlayCompletedFirstTime(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onPlayPause(String str) {
    }

    @Override
    public final void onPlayPrepare(String str) {
    }

    @Override
    public final void onPlayPrepared(String str) {
    }

    @Override
    public final void onPlayProgressChange(String str, long j, long j2) {
    }

    @Override
    public final void onPlayRelease(String str) {
    }

    @Override
    public final void onPlayStop(String str, JSONObject jSONObject, PlayInfo playInfo) {
    }

    @Override
    public final void onPlayerCustomInfo(String str, JSONObject jSONObject) {
    }

    @Override
    public final void onPlayerEvent(PlayerEventInfo playerEventInfo) {
    }

    @Override
    public final void onPlayerData(PlayerData playerData) {
    }

    @Override
    public final void onPlayerInfo(JSONObject jSONObject) {
    }

    @Override
    public final void onPlayerInternalEvent(String str, int i, JSONObject jSONObject) {
    }

    @Override
    public final void onPlayerReset() {
    }

    @Override
    public final void onPlayerSessionUpdate(String str) {
    }

    @Override
    public final void onPlayerStatus(ErrorInfo12 errorInfo12) {
    }

    @Override
    public final void onPlaying(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onPreRenderSessionMissed(String str) {
    }

    @Override
    public final void onPreparePlay(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onResumePlay(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onRetryOnError(String str, PlayError playError) {
    }

    @Override
    public final void onSeekEnd(String str, boolean z) {
    }

    @Override
    public final void onSeekStart(String str, int i, float f) {
    }

    @Override
    public final void onSpeedChanged(String str, float f) {
    }

    @Override
    public final void onStopPlay(String str) {
    }

    @Override
    public final void onSurfaceChanged(Surface surface) {
    }

    @Override
    public final void onVideoSecondFrame(String str) {
    }

    public PlayerEventListener14(ImageMediaBoxOwner imageMediaBoxOwner) {
        this.host = imageMediaBoxOwner;
    }

    @Override
    public final void onVideoSizeChanged(String str, int i, int i2) {
    }

    @Override
    public final void onBuffering(String str, boolean z, PlayInfo playInfo) {
    }

    @Override
    public final void onCompleteLoaded(String str, boolean z) {
        // With both gates off nothing runs. A null id also launches nothing.
        if (!MusicFeatureGate.isEnabled() && !LoggerFeatureGate.isEnabled()) {
            return;
        }
        if (str != null) {
            // Each event gets a new scope on the IO dispatcher. The work itself lives in
            // CompleteLoadedCoroutine, which receives the host and id.
            CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null, new CompleteLoadedCoroutine(this.host, str, null), 3);
        }
    }

    @Override
    public final void onPlayFailed(String str, PlayError playError, PlayInfo playInfo) {
        int code;
        String message;
        // A null error reports code 0 with an empty message. Otherwise its errorCode and string
        // form are sent, with null text turned into an empty string.
        if (playError != null) {
            code = playError.errorCode;
            message = playError.toString();
            if (message == null) {
                message = "";
            }
        } else {
            code = 0;
            message = "";
        }
        PlayStatusReporter.report(PlayStatus.FAIL_PLAY, code, message);
    }

    @Override
    public final void onPreRenderReady(String str) {
        // Nothing is reported here. The helper receives this listener and the id.
        PreRenderListenerHelper.attachPreRender(this, str);
    }

    @Override
    public final void onRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
        // Success is reported before the gate check, so it is sent even when both gates are off.
        PlayStatusReporter.report(PlayStatus.SUCCESS_PLAY, 0, "");
        if ((MusicFeatureGate.isEnabled() || LoggerFeatureGate.isEnabled()) && str != null) {
            CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null, new RenderFirstFrameCoroutine(this.host, str, null), 3);
        }
    }

    @Override
    public final void onVideoBitrateChanged(String str, VideoBitrate2 videoBitrate2, int i) {
    }

    @Override
    public final void onBufferedPercent(String str, long j, int i) {
    }

    @Override
    public final void onBufferedTimeMs(String str, long j) {
    }
}
