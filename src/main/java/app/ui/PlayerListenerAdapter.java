/*
 * Player listener that forwards nearly every playback callback to a matching static method in
 * UIPlayListenerDispatch, passing itself as the first argument. Three callbacks, state update,
 * idle and progress update, do nothing. onStopPlay alone does not forward: it uses the held player
 * to save the watch duration through PlaybackHistoryManager. getWrapperedListener also comes from
 * the dispatcher.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PlayerListenerAdapter implements FirstFrameListener2 {
    /**
     * Used only by onStopPlay, to reach the current PlayerManager.
     */
    public final PlayerManagerHolder player;

    public PlayerListenerAdapter(PlayerManagerHolder playerHolder) {
        this.player = playerHolder;
    }

    /**
     * Left empty, so state updates are dropped here and never reach the dispatcher.
     */
    @Override
    public final void onPlayerStateUpdate(FirstFrameInfo arg, PageInfo4 arg2, long j) {
    }

    /**
     * Idle notices are ignored as well.
     */
    @Override
    public final void onPlayerIdle() {
    }

    /**
     * Returns whatever OnUIPlayListener the dispatcher wraps around this adapter.
     */
    @Override
    public final OnUIPlayListener getWrapperedListener() {
        return UIPlayListenerDispatch.getWrappedListener(this);
    }

    /**
     * This four-argument progress form is ignored; progress still reaches the dispatcher through
     * the onPlayProgressChange overloads.
     */
    @Override
    public final void onPlayerProgressUpdate(FirstFrameInfo arg, long j, long j2, long j3) {
    }

    /**
     * Buffered percent and buffered time each go to their own dispatch method, with the arguments
     * unchanged.
     */
    @Override
    public final void onBufferedPercent(String str, long j, int i) {
        UIPlayListenerDispatch.dispatchBufferedPercent(this,str,j,i);
    }

    @Override
    public final void onBufferedTimeMs(String str, long j) {
        UIPlayListenerDispatch.dispatchBufferedTimeMs(this,str,j);
    }

    /**
     * The three onBuffering overloads map to three distinct dispatch methods, so a change to
     * buffering handling has to cover all three.
     */
    @Override
    public final void onBuffering(String str, boolean b) {
        UIPlayListenerDispatch.dispatchBuffering(this, str, b);
    }

    @Override
    public final void onBuffering(String str, boolean b, PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchBufferingWithInfo(this, str, b, playInfo);
    }

    /**
     * This form carries only the flag and no video id.
     */
    @Override
    public final void onBuffering(boolean b) {
        UIPlayListenerDispatch.dispatchBufferingState(this, b);
    }

    @Override
    public final void onCompleteLoaded(String str, boolean b) {
        UIPlayListenerDispatch.dispatchCompleteLoaded(this, str, b);
    }

    @Override
    public final void onCrosstalkHappened(String str) {
        UIPlayListenerDispatch.dispatchCrosstalkHappened(this,str);
    }

    /**
     * The list overload reaches a different dispatch method from the id-only form.
     */
    @Override
    public final void onCrosstalkHappened(String str, List list) {
        UIPlayListenerDispatch.dispatchCrosstalkHappenedWithList(this,str,list);
    }

    /**
     * Decoder buffering mirrors onBuffering: three overloads with three dispatch targets.
     */
    @Override
    public final void onDecoderBuffering(String str, boolean b) {
        UIPlayListenerDispatch.dispatchDecoderBuffering(this,str,b);
    }

    @Override
    public final void onDecoderBuffering(String str, boolean b, PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchDecoderBufferingWithInfo(this, str, b, playInfo);
    }

    @Override
    public final void onDecoderBuffering(boolean z) {
        UIPlayListenerDispatch.dispatchDecoderBufferingState(this, z);
    }

    /**
     * All four arguments, the map included, are passed through unchanged.
     */
    @Override
    public final void onFrameAboutToBeRendered(int i, long j, long j2, Map map) {
        UIPlayListenerDispatch.dispatchFrameAboutToBeRendered(this, i, j, j2, map);
    }

    @Override
    public final void onLiveRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
        UIPlayListenerDispatch.dispatchLiveRenderFirstFrame(this,str,firstFrameInfo);
    }

    @Override
    public final void onLoopPlay(String str, int i) {
        UIPlayListenerDispatch.dispatchLoopPlay(this, str, i);
    }

    /**
     * The MaskInfo object is handed on as received.
     */
    @Override
    public final void onMaskInfoCallback(String str, MaskInfo mapper) {
        UIPlayListenerDispatch.dispatchMaskInfoCallback(this, str, mapper);
    }

    @Override
    public final void onPausePlay(String str) {
        UIPlayListenerDispatch.dispatchPausePlay(this, str);
    }

    /**
     * Pausing with PlayInfo and pausing without it are separate dispatch paths.
     */
    @Override
    public final void onPausePlay(String str, PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchPausePlayWithInfo(this, str, playInfo);
    }

    /**
     * Completion with and without a code, and first completion with and without PlayInfo, make
     * four separate dispatch paths.
     */
    @Override
    public final void onPlayCompleted(String str) {
        UIPlayListenerDispatch.dispatchPlayCompleted(this, str);
    }

    @Override
    public final void onPlayCompleted(String str, int i) {
        UIPlayListenerDispatch.dispatchPlayCompletedWithCode(this, str, i);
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
     * The three failure overloads differ only in how much context they pass: the error alone, then
     * the id as well, then PlayInfo too.
     */
    @Override
    public final void onPlayFailed(PlayError playError) {
        UIPlayListenerDispatch.dispatchPlayFailedOnly(this,playError);
    }

    @Override
    public final void onPlayFailed(String str, PlayError playError) {
        UIPlayListenerDispatch.dispatchPlayFailed(this,str,playError);
    }

    @Override
    public final void onPlayFailed(String str, PlayError playError, PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchPlayFailedWithInfo(this, str, playError, playInfo);
    }

    /**
     * onPlayPause and onPausePlay are distinct callbacks and reach distinct dispatch methods.
     */
    @Override
    public final void onPlayPause(String str) {
        UIPlayListenerDispatch.dispatchPlayPause(this, str);
    }

    /**
     * Prepare and prepared are separate stages with separate dispatch methods; onPreparePlay
     * further down is a third.
     */
    @Override
    public final void onPlayPrepare(String str) {
        UIPlayListenerDispatch.dispatchPlayPrepare(this, str);
    }

    @Override
    public final void onPlayPrepared(String str) {
        UIPlayListenerDispatch.dispatchPlayPrepared(this, str);
    }

    /**
     * The float-only progress overload goes to dispatchPlayProgress, while the id form goes to
     * dispatchPlayProgressChange with both long values.
     */
    @Override
    public final void onPlayProgressChange(float f) {
        UIPlayListenerDispatch.dispatchPlayProgress(this, f);
    }

    @Override
    public final void onPlayProgressChange(String str, long j, long j2) {
        UIPlayListenerDispatch.dispatchPlayProgressChange(this, str, j,j2);
    }

    @Override
    public final void onPlayRelease(String str) {
        UIPlayListenerDispatch.dispatchPlayRelease(this, str);
    }

    /**
     * The four stop overloads forward to four dispatch methods; any JSON object is passed as
     * given.
     */
    @Override
    public final void onPlayStop(String str) {
        UIPlayListenerDispatch.dispatchPlayStop(this, str);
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
    public final void onPlayStop(String str, boolean b) {
        UIPlayListenerDispatch.dispatchPlayStopFlag(this, str, b);
    }

    /**
     * The event code and JSON payload pass through without being inspected.
     */
    @Override
    public final void onPlayerInternalEvent(String str, int i, JSONObject jSONObject) {
        UIPlayListenerDispatch.dispatchPlayerInternalEvent(this, str, i, jSONObject);
    }

    @Override
    public final void onPlaying(String str) {
        UIPlayListenerDispatch.dispatchPlaying(this, str);
    }

    /**
     * Playing with and without PlayInfo are separate dispatch paths.
     */
    @Override
    public final void onPlaying(String str, PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchPlayingWithInfo(this, str, playInfo);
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

    /**
     * First-frame rendering has three entry points, with FirstFrameInfo alone, with an id and from
     * resume, each with its own dispatch method.
     */
    @Override
    public final void onRenderFirstFrame(FirstFrameInfo firstFrameInfo) {
        UIPlayListenerDispatch.dispatchRenderFirstFrameOnly(this, firstFrameInfo);
    }

    @Override
    public final void onRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
        UIPlayListenerDispatch.dispatchRenderFirstFrame(this, str, firstFrameInfo);
    }

    @Override
    public final void onRenderFirstFrameFromResume(String str) {
        UIPlayListenerDispatch.dispatchRenderFirstFrameFromResume(this,str);
    }

    /**
     * Render readiness carries only PlayInfo and no id.
     */
    @Override
    public final void onRenderReady(PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchRenderReady(this, playInfo);
    }

    /**
     * Resume without PlayInfo is sent to dispatchPlayStart, while the PlayInfo form goes to
     * dispatchResumePlayWithInfo.
     */
    @Override
    public final void onResumePlay(String str) {
        UIPlayListenerDispatch.dispatchPlayStart(this, str);
    }

    @Override
    public final void onResumePlay(String str, PlayInfo playInfo) {
        UIPlayListenerDispatch.dispatchResumePlayWithInfo(this, str, playInfo);
    }

    /**
     * Retry notices come with or without the video id, each with its own dispatch method.
     */
    @Override
    public final void onRetryOnError(PlayError playError) {
        UIPlayListenerDispatch.dispatchRetryOnErrorOnly(this,playError);
    }

    @Override
    public final void onRetryOnError(String str, PlayError playError) {
        UIPlayListenerDispatch.dispatchRetryOnError(this,str, playError);
    }

    @Override
    public final void onSeekEnd(String str, boolean b) {
        UIPlayListenerDispatch.dispatchSeekEnd(this,str,b);
    }

    /**
     * The seek start values pass through unchanged, and the seek end flag likewise above.
     */
    @Override
    public final void onSeekStart(String str, int i, float f) {
        UIPlayListenerDispatch.dispatchSeekStart(this,str,i,f);
    }

    @Override
    public final void onSpeedChanged(String str, float f) {
        UIPlayListenerDispatch.dispatchSpeedChanged(this, str, f);
    }

    /**
     * Stopping is not forwarded to the dispatcher. It only feeds saveWatchDuration, which applies
     * its own checks: a non-empty id, an enabled config, a match against lastVideoId and a
     * positive duration.
     */
    @Override
    public final void onStopPlay(String str) {
        // Only an active (playing or paused) session has a watch duration worth saving
        if (player.getPlayerInstance().getPlayerManager().isPlaying() || this.player.getPlayerInstance().getPlayerManager().isPaused()) {
            Keva keva = PlaybackHistoryManager.historyRepo;
            PlayerManager playerManager = this.player.getPlayerInstance().getPlayerManager();
            PlaybackHistoryManager.saveWatchDuration(playerManager, str);
        }
    }

    /**
     * The bitrate object and the int value are passed through unchanged.
     */
    @Override
    public final void onVideoBitrateChanged(String str, VideoBitrate2 videoBitrate, int i) {
        UIPlayListenerDispatch.dispatchVideoBitrateChanged(this,str,videoBitrate,i);
    }

    @Override
    public final void onVideoSecondFrame(String str) {
       UIPlayListenerDispatch.dispatchVideoSecondFrame(this, str);
    }

    /**
     * Both size values pass through unchanged.
     */
    @Override
    public final void onVideoSizeChanged(String str, int i, int i2) {
        UIPlayListenerDispatch.dispatchVideoSizeChanged(this,str,i,i2);
    }

}
