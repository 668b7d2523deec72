/*
 * Bridges a player SDK listener to the PiP view model. Some events become the five
 * PiPPlayerCallbacks: buffering and decoder buffering go to showBuffering, pause to showPaused,
 * playing and resume to showPlaying, failure to showError and completion to onPlayCompleted. Every
 * other event goes to UIPlayListenerDispatch together with this adapter, and so do several
 * overloads of the mapped events. Which overload the player calls therefore decides whether the
 * view model hears about an event at all.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.pictureinpicture.EcPiPViewModel;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PiPPlayListenerAdapter implements OnUIPlayListener {
    /**
     * Holds the view model passed to the constructor, seen only through its PiPPlayerCallbacks
     * methods; EcPiPViewModel must implement that interface for this assignment to compile.
     */
    public final PiPPlayerCallbacks callbacks;

    public PiPPlayListenerAdapter(EcPiPViewModel model) {
        this.callbacks = model;
    }

    @Override
    public final OnUIPlayListener getWrapperedListener() {
        // Left to UIPlayListenerDispatch, with this adapter as the listener to wrap.
        return UIPlayListenerDispatch.getWrappedListener(this);
    }

    @Override
    public final void onBufferedPercent(String str, long j, int i) {
        UIPlayListenerDispatch.dispatchBufferedPercent(this, str, j, i);
    }

    @Override
    public final void onBufferedTimeMs(String str, long j) {
        UIPlayListenerDispatch.dispatchBufferedTimeMs(this, str, j);
    }

    /**
     * The boolean is not read, so showBuffering is called for both true and false; the PlayInfo
     * overload below behaves the same way.
     */
    @Override
    public final void onBuffering(String str, boolean z) {
        this.callbacks.showBuffering();
    }

    @Override
    public final void onBuffering(String str, boolean z, PlayInfo playInfo) {
        this.callbacks.showBuffering();
    }

    /**
     * This boolean-only overload never reaches the view model; it only goes through
     * UIPlayListenerDispatch.
     */
    @Override
    public final void onBuffering(boolean z) {
        UIPlayListenerDispatch.dispatchBufferingState(this, z);
    }

    @Override
    public final void onCompleteLoaded(String str, boolean z) {
        UIPlayListenerDispatch.dispatchCompleteLoaded(this, str, z);
    }

    @Override
    public final void onCrosstalkHappened(String str) {
        UIPlayListenerDispatch.dispatchCrosstalkHappened(this, str);
    }

    @Override
    public final void onCrosstalkHappened(String str, List list) {
        UIPlayListenerDispatch.dispatchCrosstalkHappenedWithList(this, str, list);
    }

    /**
     * Decoder buffering maps to the same showBuffering as the other buffering event, and it also
     * ignores the flag.
     */
    @Override
    public final void onDecoderBuffering(String str, boolean z) {
        this.callbacks.showBuffering();
    }

    @Override
    public final void onDecoderBuffering(String str, boolean z, PlayInfo playInfo) {
        this.callbacks.showBuffering();
    }

    /**
     * As with onBuffering(boolean), the decoder state that comes without a key is forwarded and
     * not shown.
     */
    @Override
    public final void onDecoderBuffering(boolean z) {
        UIPlayListenerDispatch.dispatchDecoderBufferingState(this, z);
    }

    @Override
    public final void onFrameAboutToBeRendered(int i, long j, long j2, Map map) {
        UIPlayListenerDispatch.dispatchFrameAboutToBeRendered(this, i, j, j2, map);
    }

    @Override
    public final void onLiveRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
        UIPlayListenerDispatch.dispatchLiveRenderFirstFrame(this, str, firstFrameInfo);
    }

    @Override
    public final void onLoopPlay(String str, int i) {
        UIPlayListenerDispatch.dispatchLoopPlay(this, str, i);
    }

    @Override
    public final void onMaskInfoCallback(String str, MaskInfo maskInfo) {
        UIPlayListenerDispatch.dispatchMaskInfoCallback(this, str, maskInfo);
    }

    /**
     * Both onPausePlay overloads and onPlayPause below all end in showPaused.
     */
    @Override
    public final void onPausePlay(String str) {
        this.callbacks.showPaused();
    }

    @Override
    public final void onPausePlay(String str, PlayInfo playInfo) {
        this.callbacks.showPaused();
    }

    /**
     * Completion that carries only a key is forwarded without calling onPlayCompleted; only the
     * overload with an int does that.
     */
    @Override
    public final void onPlayCompleted(String str) {
        UIPlayListenerDispatch.dispatchPlayCompleted(this, str);
    }

    @Override
    public final void onPlayCompleted(String str, int i) {
        // Dispatch comes before the view model callback, so an exception thrown by dispatch would
        // keep onPlayCompleted from running.
        UIPlayListenerDispatch.dispatchPlayCompletedWithCode(this, str, i);
        this.callbacks.onPlayCompleted();
    }

    @Override
    public final void onPlayCompletedFirstTime(String str) {
        UIPlayListenerDispatch.dispatchPlayCompletedFirstTime(this, str);
    }

    @Override
    public final void onPlayCompletedFirstTime(String str, PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchPlayCompletedFirstTimeWithInfo(this, str, playInfo);
    }

    /**
     * A failure with no key is only forwarded; the two keyed overloads below show the error and do
     * not forward.
     */
    @Override
    public final void onPlayFailed(PlayError playError) {
        UIPlayListenerDispatch.dispatchPlayFailedOnly(this, playError);
    }

    @Override
    public final void onPlayFailed(String str, PlayError playError) {
        // The PlayError is not passed on; the view model learns only that playback failed.
        this.callbacks.showError();
    }

    @Override
    public final void onPlayFailed(String str, PlayError playError, PlayInfo playInfo) {
        this.callbacks.showError();
    }

    @Override
    public final void onPlayPause(String str) {
        this.callbacks.showPaused();
    }

    @Override
    public final void onPlayPrepare(String str) {
        UIPlayListenerDispatch.dispatchPlayPrepare(this, str);
    }

    @Override
    public final void onPlayPrepared(String str) {
        UIPlayListenerDispatch.dispatchPlayPrepared(this, str);
    }

    @Override
    public final void onPlayProgressChange(float f) {
        UIPlayListenerDispatch.dispatchPlayProgress(this, f);
    }

    @Override
    public final void onPlayProgressChange(String str, long j, long j2) {
        // Progress updates go only to dispatch; the view model is not told the position.
        UIPlayListenerDispatch.dispatchPlayProgressChange(this, str, j, j2);
    }

    @Override
    public final void onPlayRelease(String str) {
        UIPlayListenerDispatch.dispatchPlayRelease(this, str);
    }

    @Override
    public final void onPlayStop(String str) {
        UIPlayListenerDispatch.dispatchStopPlayEvent(this, str);
    }

    @Override
    public final void onPlayStop(String str, JSONObject jSONObject) {
        UIPlayListenerDispatch.dispatchPlayStopWithJson(this, str, jSONObject);
    }

    @Override
    public final void onPlayStop(String str, JSONObject jSONObject, PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchPlayStopWithJsonInfo(this, str, jSONObject, playInfo);
    }

    @Override
    public final void onPlayStop(String str, boolean z) {
        UIPlayListenerDispatch.dispatchPlayStopFlag(this, str, z);
    }

    @Override
    public final void onPlayerInternalEvent(String str, int i, JSONObject jSONObject) {
        UIPlayListenerDispatch.dispatchPlayerInternalEvent(this, str, i, jSONObject);
    }

    @Override
    public final void onPlaying(String str) {
        // Both onPlaying overloads show the playing state without forwarding.
        this.callbacks.showPlaying();
    }

    @Override
    public final void onPlaying(String str, PlayInfo playInfo) {
        this.callbacks.showPlaying();
    }

    @Override
    public final void onPreRenderSessionMissed(String str) {
        UIPlayListenerDispatch.dispatchPreRenderSessionMissed(this, str);
    }

    @Override
    public final void onPreparePlay(String str) {
        UIPlayListenerDispatch.dispatchPreparePlay(this, str);
    }

    @Override
    public final void onPreparePlay(String str, PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchPreparePlayWithInfo(this, str, playInfo);
    }

    @Override
    public final void onRenderFirstFrame(FirstFrameInfo firstFrameInfo) {
        UIPlayListenerDispatch.dispatchRenderFirstFrameOnly(this, firstFrameInfo);
    }

    @Override
    public final void onRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
        // First-frame rendering is only forwarded, so showPlaying comes from onPlaying or a resume
        // and not from the first frame.
        UIPlayListenerDispatch.dispatchRenderFirstFrame(this, str, firstFrameInfo);
    }

    @Override
    public final void onRenderFirstFrameFromResume(String str) {
        UIPlayListenerDispatch.dispatchRenderFirstFrameFromResume(this, str);
    }

    @Override
    public final void onRenderReady(PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchRenderReady(this, playInfo);
    }

    @Override
    public final void onResumePlay(String str) {
        // Resume with only a key shows playing without any dispatch, while the PlayInfo overload
        // below does both.
        this.callbacks.showPlaying();
    }

    @Override
    public final void onResumePlay(String str, PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchResumePlayWithInfo(this, str, playInfo);
        // Here dispatch runs first and showPlaying second.
        this.callbacks.showPlaying();
    }

    @Override
    public final void onRetryOnError(PlayError playError) {
        // The view model hears nothing about retries; its state changes only when a mapped event
        // arrives.
        UIPlayListenerDispatch.dispatchRetryOnErrorOnly(this, playError);
    }

    @Override
    public final void onRetryOnError(String str, PlayError playError) {
        UIPlayListenerDispatch.dispatchRetryOnError(this, str, playError);
    }

    @Override
    public final void onSeekEnd(String str, boolean z) {
        UIPlayListenerDispatch.dispatchSeekEnd(this, str, z);
    }

    @Override
    public final void onSeekStart(String str, int i, float f) {
        UIPlayListenerDispatch.dispatchSeekStart(this, str, i, f);
    }

    @Override
    public final void onSpeedChanged(String str, float f) {
        UIPlayListenerDispatch.dispatchSpeedChanged(this, str, f);
    }

    @Override
    public final void onStopPlay(String str) {
        // onStopPlay and every onPlayStop overload only forward, so stopping fires none of the PiP
        // callbacks.
        UIPlayListenerDispatch.dispatchStopPlay(this, str);
    }

    @Override
    public final void onVideoBitrateChanged(String str, BitrateInfo bitrateInfo, int i) {
        UIPlayListenerDispatch.dispatchVideoBitrateChanged(this, str, bitrateInfo, i);
    }

    @Override
    public final void onVideoSecondFrame(String str) {
        UIPlayListenerDispatch.dispatchVideoSecondFrame(this, str);
    }

    @Override
    public final void onVideoSizeChanged(String str, int i, int i2) {
        // Size changes are only forwarded; the view model is not told the new width and height.
        UIPlayListenerDispatch.dispatchVideoSizeChanged(this, str, i, i2);
    }
}
