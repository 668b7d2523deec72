/*
 * Listens to player events for a CoverFragment and acts on only three of them; every other
 * callback is empty. When the source is ready to pre-render, it hands itself and the source string
 * to PreRenderListenerHelper. When playback completes for the first time, it casts the owner's
 * action to AITheaterProfileIntroBackgroundAction and invokes its playFinish callback. When the
 * first frame renders, it passes a runnable bound to the owner to HandlerHook.viewPost with the
 * owner's container, so that work is handed off instead of running inside the player callback. All
 * state is read from the owner at event time; the listener keeps nothing of its own.
 */
package app.ui;

import app.lambda.ProfileIntroRunnable;

import android.view.Surface;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ProfileIntroPlayerListener implements PlayerEventListener13 {
    /**
     * The fragment whose action and container the callbacks read. It is fixed at construction and
     * held for the listener's lifetime.
     */
    public final CoverFragment owner;

    public ProfileIntroPlayerListener(CoverFragment coverFragment) {
        this.owner = coverFragment;
    }

    @Override
    public final void onBufferedPercent(String str, long j, int i) {
    }

    @Override
    public final void onBufferedTimeMs(String str, long j) {
    }

    @Override
    public final void onBuffering(String str, boolean z, PlayInfo playInfo) {
    }

    @Override
    public final void onCompleteLoaded(String str, boolean z) {
    }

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
    public final void onPlayerEvent(NetworkState4 networkState4) {
    }

    @Override
    public final void onPlayerJsonEvent(String str, JSONObject jSONObject) {
    }

    @Override
    public final void onPlayerLog(JSONObject jSONObject) {
    }

    @Override
    public final void onPlayerMessage(DataSourceInfo dataSourceInfo) {
    }

    @Override
    public final void onPlayerReset() {
    }

    @Override
    public final void onPlayerSourceChanged(String str) {
    }

    @Override
    public final void onPlayerStatusChanged(ErrorInfo12 errorInfo12) {
    }

    @Override
    public final void onPausePlay(String str, PlayInfo playInfo) {
    }

    /**
     * Later completions reach this empty callback, so only onPlayCompletedFirstTime triggers
     * playFinish from this listener.
     */
    @Override
    public final void onPlayCompleted(String str, int i) {
    }

    @Override
    public final void onPlayFailed(String str, PlayError playError, PlayInfo playInfo) {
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
    public final void onPlayerInternalEvent(String str, int i, JSONObject jSONObject) {
    }

    @Override
    public final void onPlaying(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onPreRenderReady(String str) {
        PreRenderListenerHelper.attachPreRender(this, str);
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
    public final void onSurfaceUpdated(Surface surface) {
    }

    @Override
    public final void onVideoBitrateChanged(String str, VideoBitrate2 videoBitrate2, int i) {
    }

    @Override
    public final void onVideoSecondFrame(String str) {
    }

    @Override
    public final void onVideoSizeChanged(String str, int i, int i2) {
    }

    /**
     * The owner's action is cast on every call, so an owner whose action is not
     * AITheaterProfileIntroBackgroundAction throws ClassCastException here.
     */
    @Override
    public final void onPlayCompletedFirstTime(String str, PlayInfo playInfo) {
        ((AITheaterProfileIntroBackgroundAction) this.owner.getAction()).playFinish.invoke();
    }

    @Override
    public final void onRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
        CoverFragment coverFragment = this.owner;
        // The container is read once into a local, so the null check and the handoff see the same
        // value even if the field changes in between.
        FrameLayout frameLayout = coverFragment.container;
        // With no container, for example before the view exists, the first-frame work is skipped
        // and never retried by this listener.
        if (frameLayout != null) {
            HandlerHook.viewPost(frameLayout, new ProfileIntroRunnable(coverFragment, 47));
        }
    }
}
