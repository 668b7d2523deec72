/*
 * Receives every player UI callback for a search card's photo player and hands it, arguments
 * unchanged and with this listener as context, to the matching static method on
 * UIPlayListenerDispatch. Four overloads also fan the event out to the PlayerStateCallback list
 * held by the SearchCardPhotoPlayerAssem: keyed onBuffering, single-key onPlayCompleted,
 * two-argument onPlayFailed and single-key onPlaying. In those four the dispatcher runs first and
 * the callbacks follow in list order. All other overloads, including the PlayInfo variants, reach
 * only the dispatcher, and the listener keeps no state beyond the assembly reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardPhotoPlayerAssem;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PhotoPlayerListener implements OnUIPlayListener {
    /**
     * Source of observers; getListeners() is called afresh on each fanned-out event, so changes to
     * the assembly's list between events take effect on the next one.
     */
    public final SearchCardPhotoPlayerAssem assembly;

    public PhotoPlayerListener(SearchCardPhotoPlayerAssem searchCardPhotoPlayerAssem) {
        this.assembly = searchCardPhotoPlayerAssem;
    }

    @Override
    public OnUIPlayListener getWrapperedListener() {
        // No wrapping happens here; the result is whatever the dispatcher derives from this
        // instance.
        return UIPlayListenerDispatch.getWrappedListener(this);
    }

    @Override
    public void onBufferedPercent(String playKey, long j, int i) {
        // Both numeric values pass through untouched; no scaling or range check happens in this
        // class.
        UIPlayListenerDispatch.dispatchBufferedPercent(this, playKey, j, i);
    }

    @Override
    public void onBufferedTimeMs(String playKey, long j) {
        UIPlayListenerDispatch.dispatchBufferedTimeMs(this, playKey, j);
    }

    @Override
    public void onBuffering(String playKey, boolean z) {
        // The dispatcher sees the event before any observer, so a callback that throws cannot stop
        // dispatch, though it does skip the callbacks after it.
        UIPlayListenerDispatch.dispatchBuffering(this, playKey, z);
        // Only the boolean reaches observers; the play key is dropped, so a callback cannot tell
        // which item is buffering.
        for (PlayerStateCallback callback : this.assembly.getListeners()) {
            callback.onBuffering(z);
        }
    }

    @Override
    public void onBuffering(String playKey, boolean z, PlayInfo playInfo) {
        // Unlike the two-argument overload above, this PlayInfo variant does not notify
        // PlayerStateCallback observers.
        UIPlayListenerDispatch.dispatchBufferingWithInfo(this, playKey, z, playInfo);
    }

    @Override
    public void onBuffering(boolean z) {
        // The key-less buffering overload likewise reaches only the dispatcher.
        UIPlayListenerDispatch.dispatchBufferingState(this, z);
    }

    @Override
    public void onCompleteLoaded(String playKey, boolean z) {
        UIPlayListenerDispatch.dispatchCompleteLoaded(this, playKey, z);
    }

    @Override
    public void onCrosstalkHappened(String playKey) {
        UIPlayListenerDispatch.dispatchCrosstalkHappened(this, playKey);
    }

    @Override
    public void onCrosstalkHappened(String playKey, List list) {
        UIPlayListenerDispatch.dispatchCrosstalkHappenedWithList(this, playKey, list);
    }

    @Override
    public void onDecoderBuffering(String playKey, boolean z) {
        // None of the three decoder-buffering overloads calls the observers' onBuffering; only
        // network-style keyed buffering does.
        UIPlayListenerDispatch.dispatchDecoderBuffering(this, playKey, z);
    }

    @Override
    public void onDecoderBuffering(String playKey, boolean z, PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchDecoderBufferingWithInfo(this, playKey, z, playInfo);
    }

    @Override
    public void onDecoderBuffering(boolean z) {
        UIPlayListenerDispatch.dispatchDecoderBufferingState(this, z);
    }

    @Override
    public void onFrameAboutToBeRendered(int i, long j, long j2, Map map) {
        // The map is forwarded as received, with no copy or type check here.
        UIPlayListenerDispatch.dispatchFrameAboutToBeRendered(this, i, j, j2, map);
    }

    @Override
    public void onLiveRenderFirstFrame(String playKey, FirstFrameInfo firstFrameInfo) {
        UIPlayListenerDispatch.dispatchLiveRenderFirstFrame(this, playKey, firstFrameInfo);
    }

    @Override
    public void onLoopPlay(String playKey, int i) {
        UIPlayListenerDispatch.dispatchLoopPlay(this, playKey, i);
    }

    @Override
    public void onMaskInfoCallback(String playKey, MaskInfo maskInfo) {
        UIPlayListenerDispatch.dispatchMaskInfoCallback(this, playKey, maskInfo);
    }

    @Override
    public void onPausePlay(String playKey) {
        // Neither pause overload nor onPlayPause calls PlayerStateCallback.onPause from this
        // class.
        UIPlayListenerDispatch.dispatchPausePlay(this, playKey);
    }

    @Override
    public void onPausePlay(String playKey, PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchPausePlayWithInfo(this, playKey, playInfo);
    }

    @Override
    public void onPlayCompleted(String playKey) {
        UIPlayListenerDispatch.dispatchPlayCompleted(this, playKey);
        // Only this single-key overload triggers onCompleted; the coded and first-time completion
        // overloads stay dispatcher-only.
        for (PlayerStateCallback callback : this.assembly.getListeners()) {
            callback.onCompleted();
        }
    }

    @Override
    public void onPlayCompleted(String playKey, int i) {
        UIPlayListenerDispatch.dispatchPlayCompletedWithCode(this, playKey, i);
    }

    @Override
    public void onPlayCompletedFirstTime(String playKey) {
        UIPlayListenerDispatch.dispatchPlayCompletedFirstTime(this, playKey);
    }

    @Override
    public void onPlayCompletedFirstTime(String playKey, PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchPlayCompletedFirstTimeWithInfo(this, playKey, playInfo);
    }

    @Override
    public void onPlayFailed(PlayError playError) {
        // A failure without a play key reaches only the dispatcher, so observers' onFailed fires
        // solely from the two-argument keyed overload below.
        UIPlayListenerDispatch.dispatchPlayFailedOnly(this, playError);
    }

    @Override
    public void onPlayFailed(String playKey, PlayError playError) {
        UIPlayListenerDispatch.dispatchPlayFailed(this, playKey, playError);
        for (PlayerStateCallback callback : this.assembly.getListeners()) {
            // onFailed takes no arguments, so no error detail reaches observers; the string form
            // built here is not passed on.
            String.valueOf(playError);
            callback.onFailed();
        }
    }

    @Override
    public void onPlayFailed(String playKey, PlayError playError, PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchPlayFailedWithInfo(this, playKey, playError, playInfo);
    }

    @Override
    public void onPlayPause(String playKey) {
        UIPlayListenerDispatch.dispatchPlayPause(this, playKey);
    }

    @Override
    public void onPlayPrepare(String playKey) {
        UIPlayListenerDispatch.dispatchPlayPrepare(this, playKey);
    }

    @Override
    public void onPlayPrepared(String playKey) {
        // PlayerStateCallback.onPrepared is not called from this class; preparation events, in all
        // their overloads, go only to the dispatcher.
        UIPlayListenerDispatch.dispatchPlayPrepared(this, playKey);
    }

    @Override
    public void onPlayProgressChange(float f) {
        UIPlayListenerDispatch.dispatchPlayProgress(this, f);
    }

    @Override
    public void onPlayProgressChange(String playKey, long j, long j2) {
        UIPlayListenerDispatch.dispatchPlayProgressChange(this, playKey, j, j2);
    }

    @Override
    public void onPlayRelease(String playKey) {
        // No onReleased call is made here either; release is dispatcher-only.
        UIPlayListenerDispatch.dispatchPlayRelease(this, playKey);
    }

    @Override
    public void onPlayStop(String playKey) {
        UIPlayListenerDispatch.dispatchPlayStop(this, playKey);
    }

    @Override
    public void onPlayStop(String playKey, JSONObject jSONObject) {
        UIPlayListenerDispatch.dispatchPlayStopWithJson(this, playKey, jSONObject);
    }

    @Override
    public void onPlayStop(String playKey, JSONObject jSONObject, PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchPlayStopWithJsonInfo(this, playKey, jSONObject, playInfo);
    }

    @Override
    public void onPlayStop(String playKey, boolean z) {
        // Each of the four onPlayStop overloads maps to its own dispatcher method, so changing one
        // stop path leaves the other three as they are.
        UIPlayListenerDispatch.dispatchPlayStopFlag(this, playKey, z);
    }

    @Override
    public void onPlayerInternalEvent(String playKey, int i, JSONObject jSONObject) {
        UIPlayListenerDispatch.dispatchPlayerInternalEvent(this, playKey, i, jSONObject);
    }

    @Override
    public void onPlaying(String playKey) {
        UIPlayListenerDispatch.dispatchPlaying(this, playKey);
        // Only this single-key overload triggers onPlaying; the PlayInfo overload below does not.
        for (PlayerStateCallback callback : this.assembly.getListeners()) {
            callback.onPlaying();
        }
    }

    @Override
    public void onPlaying(String playKey, PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchPlayingWithInfo(this, playKey, playInfo);
    }

    @Override
    public void onPreRenderSessionMissed(String playKey) {
        UIPlayListenerDispatch.dispatchPreRenderSessionMissed(this, playKey);
    }

    @Override
    public void onPreparePlay(String playKey) {
        UIPlayListenerDispatch.dispatchPreparePlay(this, playKey);
    }

    @Override
    public void onPreparePlay(String playKey, PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchPreparePlayWithInfo(this, playKey, playInfo);
    }

    @Override
    public void onRenderFirstFrame(FirstFrameInfo firstFrameInfo) {
        UIPlayListenerDispatch.dispatchRenderFirstFrameOnly(this, firstFrameInfo);
    }

    @Override
    public void onRenderFirstFrame(String playKey, FirstFrameInfo firstFrameInfo) {
        UIPlayListenerDispatch.dispatchRenderFirstFrame(this, playKey, firstFrameInfo);
    }

    @Override
    public void onRenderFirstFrameFromResume(String playKey) {
        UIPlayListenerDispatch.dispatchRenderFirstFrameFromResume(this, playKey);
    }

    @Override
    public void onRenderReady(PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchRenderReady(this, playInfo);
    }

    @Override
    public void onResumePlay(String playKey) {
        // Resume without PlayInfo is routed to dispatchPlayStart, while the PlayInfo overload goes
        // to dispatchResumePlayWithInfo; keep the two mappings distinct when editing either.
        UIPlayListenerDispatch.dispatchPlayStart(this, playKey);
    }

    @Override
    public void onResumePlay(String playKey, PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchResumePlayWithInfo(this, playKey, playInfo);
    }

    @Override
    public void onRetryOnError(PlayError playError) {
        UIPlayListenerDispatch.dispatchRetryOnErrorOnly(this, playError);
    }

    @Override
    public void onRetryOnError(String playKey, PlayError playError) {
        UIPlayListenerDispatch.dispatchRetryOnError(this, playKey, playError);
    }

    @Override
    public void onSeekEnd(String playKey, boolean z) {
        UIPlayListenerDispatch.dispatchSeekEnd(this, playKey, z);
    }

    @Override
    public void onSeekStart(String playKey, int i, float f) {
        // The int and float arguments are forwarded as given, with no conversion between seek
        // units here.
        UIPlayListenerDispatch.dispatchSeekStart(this, playKey, i, f);
    }

    @Override
    public void onSpeedChanged(String playKey, float f) {
        UIPlayListenerDispatch.dispatchSpeedChanged(this, playKey, f);
    }

    @Override
    public void onStopPlay(String playKey) {
        UIPlayListenerDispatch.dispatchStopPlay(this, playKey);
    }

    @Override
    public void onVideoBitrateChanged(String playKey, VideoBitrate2 videoBitrate2, int i) {
        UIPlayListenerDispatch.dispatchVideoBitrateChanged(this, playKey, videoBitrate2, i);
    }

    @Override
    public void onVideoSecondFrame(String playKey) {
        UIPlayListenerDispatch.dispatchVideoSecondFrame(this, playKey);
    }

    @Override
    public void onVideoSizeChanged(String playKey, int width, int height) {
        // Width and height are passed on in that order, without validation of zero or negative
        // sizes.
        UIPlayListenerDispatch.dispatchVideoSizeChanged(this, playKey, width, height);
    }
}
