/*
 * Adapts OnUIPlayListener player callbacks for a LegacyTextureController. Pause, resume,
 * completion, prepare and retry callbacks fan out to every PlayStateListener from host.getItems(),
 * failure and first-frame callbacks also notify host.callback, and most overloads carrying a
 * playId, PlaybackInfo or JSON go to PlayerEventDispatcher with this forwarder as first argument.
 * Unlike BufferingPlayListener it ignores buffered percent, plain buffering and position-only
 * progress, so no buffering state reaches listeners; its only write to the host is setting
 * keepPlaying on the first rendered frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PlayerEventForwarder2 implements OnUIPlayListener {
    /**
     * Controller supplying the listener list, the callback object and the keepPlaying flag;
     * assigned once in the constructor.
     */
    public final LegacyTextureController host;

    public PlayerEventForwarder2(LegacyTextureController legacyTextureController) {
        this.host = legacyTextureController;
    }

    /**
     * Empty, so listeners never get onBufferedPercent from this forwarder; the timed overload
     * below is still dispatched.
     */
    @Override
    public final void onBufferedPercent(String playId, long buffered, int percent) {
    }

    @Override
    public final void onBufferedTimeMs(String playId, long timeMs) {
        // Dispatched with this forwarder as the first argument, the pattern most playId overloads
        // here follow.
        PlayerEventDispatcher.dispatchBufferedTimeMs(this, playId, timeMs);
    }

    @Override
    public final void onBuffering(String playId, boolean buffering) {
        PlayerEventDispatcher.dispatchBuffering(this, playId, buffering);
    }

    @Override
    public final void onBuffering(String playId, boolean buffering, PlaybackInfo playbackInfo) {
        PlayerEventDispatcher.dispatchBufferingWithInfo(this, playId, buffering, playbackInfo);
    }

    /**
     * Empty, so PlayStateListener.onBuffering is never called from this class and buffering never
     * changes keepPlaying.
     */
    @Override
    public final void onBuffering(boolean buffering) {
    }

    @Override
    public final void onCompleteLoaded(String playId, boolean completed) {
        PlayerEventDispatcher.dispatchCompleteLoaded(this, playId, completed);
    }

    @Override
    public final void onCrosstalkHappened(String playId) {
        PlayerEventDispatcher.dispatchCrosstalkHappened(this, playId);
    }

    @Override
    public final void onCrosstalkHappened(String playId, List list) {
        PlayerEventDispatcher.dispatchCrosstalkHappenedWithList(this, playId, list);
    }

    /**
     * Decoder buffering with a playId is dispatched; the boolean-only overload below is empty.
     */
    @Override
    public final void onDecoderBuffering(String playId, boolean buffering) {
        PlayerEventDispatcher.dispatchDecoderBuffering(this, playId, buffering);
    }

    @Override
    public final void onDecoderBuffering(String playId, boolean buffering, PlaybackInfo playbackInfo) {
        PlayerEventDispatcher.dispatchDecoderBufferingWithInfo(this, playId, buffering, playbackInfo);
    }

    @Override
    public final void onDecoderBuffering(boolean buffering) {
    }

    /**
     * Frame timing has no playId but is still dispatched with all four values.
     */
    @Override
    public final void onFrameAboutToBeRendered(int frameType, long pts, long clockTime, Map extras) {
        PlayerEventDispatcher.dispatchFrameAboutToBeRendered(this, frameType, pts, clockTime, extras);
    }

    @Override
    public final void onLiveRenderFirstFrame(String playId, FirstFrameInfo firstFrameInfo) {
        PlayerEventDispatcher.dispatchLiveRenderFirstFrame(this, playId, firstFrameInfo);
    }

    @Override
    public final void onLoopPlay(String playId, int loopCount) {
        PlayerEventDispatcher.dispatchLoopPlay(this, playId, loopCount);
    }

    @Override
    public final void onMaskInfoCallback(String playId, MaskInfo2 maskInfo) {
        PlayerEventDispatcher.dispatchMaskInfoCallback(this, playId, maskInfo);
    }

    /**
     * Fans the pause out to listeners only; unlike BufferingPlayListener, no mute state is
     * changed.
     */
    @Override
    public final void onPausePlay(String playId) {
        for (PlayStateListener playStateListener : this.host.getItems()) {
            playStateListener.onPausePlay(playId);
        }
    }

    @Override
    public final void onPausePlay(String playId, PlaybackInfo playbackInfo) {
        PlayerEventDispatcher.dispatchPausePlayWithInfo(this, playId, playbackInfo);
    }

    /**
     * Completion notifies listeners with the playId; the overload with a code is only dispatched.
     */
    @Override
    public final void onPlayCompleted(String playId) {
        for (PlayStateListener playStateListener : this.host.getItems()) {
            playStateListener.onPlayCompleted(playId);
        }
    }

    @Override
    public final void onPlayCompleted(String playId, int code) {
        PlayerEventDispatcher.dispatchPlayCompletedWithCode(this, playId, code);
    }

    /**
     * Empty; only the PlaybackInfo overload of first-time completion is dispatched.
     */
    @Override
    public final void onPlayCompletedFirstTime(String playId) {
    }

    @Override
    public final void onPlayCompletedFirstTime(String playId, PlaybackInfo playbackInfo) {
        PlayerEventDispatcher.dispatchPlayCompletedFirstTimeWithInfo(this, playId, playbackInfo);
    }

    /**
     * Listeners first receive String.valueOf(err), which is "null" for a null error;
     * host.callback.onPlayError() then runs once after all of them, and a listener that throws
     * keeps it from running.
     */
    @Override
    public final void onPlayFailed(PlayError err) {
        for (PlayStateListener playStateListener : this.host.getItems()) {
            playStateListener.onPlayFailed(String.valueOf(err));
        }
        this.host.callback.onPlayError();
    }

    @Override
    public final void onPlayFailed(String playId, PlayError playError) {
        PlayerEventDispatcher.dispatchPlayFailed(this, playId, playError);
    }

    @Override
    public final void onPlayFailed(String playId, PlayError playError, PlaybackInfo playbackInfo) {
        PlayerEventDispatcher.dispatchPlayFailedWithInfo(this, playId, playError, playbackInfo);
    }

    /**
     * onPlayPause is separate from onPausePlay and only dispatched; listeners are not told.
     */
    @Override
    public final void onPlayPause(String playId) {
        PlayerEventDispatcher.dispatchPlayPause(this, playId);
    }

    @Override
    public final void onPlayPrepare(String playId) {
        PlayerEventDispatcher.dispatchPlayPrepare(this, playId);
    }

    @Override
    public final void onPlayPrepared(String playId) {
        PlayerEventDispatcher.dispatchPlayPrepared(this, playId);
    }

    /**
     * Empty, so position-only progress neither reaches listeners nor marks anything on the host.
     */
    @Override
    public final void onPlayProgressChange(float position) {
    }

    /**
     * Progress with current and duration is dispatched only.
     */
    @Override
    public final void onPlayProgressChange(String playId, long current, long duration) {
        PlayerEventDispatcher.dispatchPlayProgressChange(this, playId, current, duration);
    }

    @Override
    public final void onPlayRelease(String playId) {
        PlayerEventDispatcher.dispatchPlayRelease(this, playId);
    }

    /**
     * Every onPlayStop overload goes to its own dispatcher method; none notifies listeners or
     * host.callback, and keepPlaying stays as it was.
     */
    @Override
    public final void onPlayStop(String playId) {
        PlayerEventDispatcher.dispatchPlayStop(this, playId);
    }

    @Override
    public final void onPlayStop(String playId, JSONObject json) {
        PlayerEventDispatcher.dispatchPlayStopWithJson(this, playId, json);
    }

    @Override
    public final void onPlayStop(String playId, JSONObject json, PlaybackInfo playbackInfo) {
        PlayerEventDispatcher.dispatchPlayStopWithJsonInfo(this, playId, json, playbackInfo);
    }

    @Override
    public final void onPlayStop(String playId, boolean flag) {
        PlayerEventDispatcher.dispatchPlayStopFlag(this, playId, flag);
    }

    /**
     * The int event and JSON pass through without being read.
     */
    @Override
    public final void onPlayerInternalEvent(String playId, int event, JSONObject json) {
        PlayerEventDispatcher.dispatchPlayerInternalEvent(this, playId, event, json);
    }

    @Override
    public final void onPlaying(String playId) {
        PlayerEventDispatcher.dispatchPlaying(this, playId);
    }

    @Override
    public final void onPlaying(String playId, PlaybackInfo playbackInfo) {
        PlayerEventDispatcher.dispatchPlayingWithInfo(this, playId, playbackInfo);
    }

    @Override
    public final void onPreRenderSessionMissed(String playId) {
        PlayerEventDispatcher.dispatchPreRenderSessionMissed(this, playId);
    }

    /**
     * PlaybackInfo prepare is dispatched; the playId-only overload below calls onPrepare on every
     * listener, dropping the playId.
     */
    @Override
    public final void onPreparePlay(String playId, PlaybackInfo playbackInfo) {
        PlayerEventDispatcher.dispatchPreparePlayWithInfo(this, playId, playbackInfo);
    }

    @Override
    public final void onPreparePlay(String playId) {
        for (PlayStateListener playStateListener : this.host.getItems()) {
            playStateListener.onPrepare();
        }
    }

    @Override
    public final void onRenderFirstFrame(FirstFrameInfo firstFrameInfo) {
        // Set before host.callback.onFirstFrame() and the listener loop, so both already see
        // keepPlaying true; the callback also runs before any PlayStateListener.
        this.host.keepPlaying = true;
        this.host.callback.onFirstFrame();
        for (PlayStateListener playStateListener : this.host.getItems()) {
            playStateListener.onFirstFrame();
        }
    }

    /**
     * This playId overload is dispatched only and does not set keepPlaying or call host.callback.
     */
    @Override
    public final void onRenderFirstFrame(String playId, FirstFrameInfo firstFrameInfo) {
        PlayerEventDispatcher.dispatchRenderFirstFrame(this, playId, firstFrameInfo);
    }

    @Override
    public final void onRenderFirstFrameFromResume(String playId) {
        PlayerEventDispatcher.dispatchRenderFirstFrameFromResume(this, playId);
    }

    @Override
    public final void onRenderReady(PlaybackInfo playbackInfo) {
        PlayerEventDispatcher.dispatchRenderReady(this, playbackInfo);
    }

    /**
     * Resume notifies listeners with the playId and, unlike BufferingPlayListener, leaves mute
     * state alone.
     */
    @Override
    public final void onResumePlay(String playId) {
        for (PlayStateListener playStateListener : this.host.getItems()) {
            playStateListener.onResumePlay(playId);
        }
    }

    @Override
    public final void onResumePlay(String playId, PlaybackInfo playbackInfo) {
        PlayerEventDispatcher.dispatchResumePlayWithInfo(this, playId, playbackInfo);
    }

    /**
     * Errors are turned into text with String.valueOf as in onPlayFailed, but host.callback hears
     * nothing about retries.
     */
    @Override
    public final void onRetryOnError(PlayError error) {
        for (PlayStateListener playStateListener : this.host.getItems()) {
            playStateListener.onRetryOnError(String.valueOf(error));
        }
    }

    @Override
    public final void onRetryOnError(String playId, PlayError playError) {
        PlayerEventDispatcher.dispatchRetryOnError(this, playId, playError);
    }

    /**
     * Seek start and end are dispatched only; nothing on the host changes.
     */
    @Override
    public final void onSeekEnd(String playId, boolean success) {
        PlayerEventDispatcher.dispatchSeekEnd(this, playId, success);
    }

    @Override
    public final void onSeekStart(String playId, int target, float progress) {
        PlayerEventDispatcher.dispatchSeekStart(this, playId, target, progress);
    }

    @Override
    public final void onSpeedChanged(String playId, float speed) {
        PlayerEventDispatcher.dispatchSpeedChanged(this, playId, speed);
    }

    @Override
    public final void onStopPlay(String playId) {
        PlayerEventDispatcher.dispatchStopPlay(this, playId);
    }

    /**
     * Bitrate and size changes are dispatched with their values passed through.
     */
    @Override
    public final void onVideoBitrateChanged(String playId, VideoBitrate2 videoBitrate, int type) {
        PlayerEventDispatcher.dispatchVideoBitrateChanged(this, playId, videoBitrate, type);
    }

    @Override
    public final void onVideoSecondFrame(String playId) {
        PlayerEventDispatcher.dispatchVideoSecondFrame(this, playId);
    }

    @Override
    public final void onVideoSizeChanged(String playId, int width, int height) {
        PlayerEventDispatcher.dispatchVideoSizeChanged(this, playId, width, height);
    }

    /**
     * Returns what PlayerEventDispatcher.getWrappedListener gives for this forwarder; no wrapper
     * is stored here.
     */
    @Override
    public final OnUIPlayListener getWrapperedListener() {
        return PlayerEventDispatcher.getWrappedListener(this);
    }
}
