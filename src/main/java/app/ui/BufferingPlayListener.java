/*
 * Adapts OnUIPlayListener player callbacks for a VideoTextureController. The callbacks that match
 * PlayStateListener are fanned out to every listener in host.getItems(), two overloads are empty,
 * and the rest go to PlayerEventDispatcher with this listener as first argument. Buffering state
 * lives on the host: onPlayProgressChange counts repeated positions in retryCount against
 * seekPosition and calls onBuffering(boolean), which uses keepPlaying so listeners hear only
 * changes. Pause, resume and the plain first-frame callback also call setCurrentPlayerMute on a
 * service fetched through ServiceManager.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class BufferingPlayListener implements OnUIPlayListener {
    /**
     * Shared controller supplying the listener list and the buffering fields keepPlaying,
     * seekPosition and retryCount, which this class both reads and writes; it is assigned once in
     * the constructor.
     */
    public final VideoTextureController host;

    public BufferingPlayListener(VideoTextureController videoTextureController) {
        this.host = videoTextureController;
    }

    /**
     * Only the percentage reaches listeners; playId and the buffered amount are dropped, so every
     * listener gets the same value whichever play reported it.
     */
    @Override
    public final void onBufferedPercent(String playId, long buffered, int percent) {
        for (PlayStateListener playStateListener : this.host.getItems()) {
            playStateListener.onBufferedPercent(percent);
        }
    }

    /**
     * Passed on as is to PlayerEventDispatcher with this listener first, the pattern most
     * overloads carrying a playId, PlaybackInfo or JSON follow below.
     */
    @Override
    public final void onBufferedTimeMs(String playId, long timeMs) {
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

    // Listeners are only told when the buffering state actually changes.
    @Override
    public final void onBuffering(boolean isBuffering) {
        // keepPlaying holds the last state reported to listeners. Example: calls true, true, false
        // tell listeners true once, nothing on the repeated true, then false; a false while
        // keepPlaying is already false sends nothing.
        if (isBuffering) {
            if (!this.host.keepPlaying) {
                for (PlayStateListener playStateListener : this.host.getItems()) {
                    playStateListener.onBuffering(true);
                }
                // Set after the loop, so a listener that reads keepPlaying inside
                // onBuffering(true) still sees the old value false.
                this.host.keepPlaying = true;
            }
        } else if (this.host.keepPlaying) {
            for (PlayStateListener playStateListener : this.host.getItems()) {
                playStateListener.onBuffering(false);
            }
            this.host.keepPlaying = false;
        }
    }

    @Override
    public final void onCompleteLoaded(String playId, boolean completed) {
        PlayerEventDispatcher.dispatchCompleteLoaded(this, playId, completed);
    }

    /**
     * Both crosstalk overloads go to separate dispatcher methods; the List is passed on without
     * being read.
     */
    @Override
    public final void onCrosstalkHappened(String playId) {
        PlayerEventDispatcher.dispatchCrosstalkHappened(this, playId);
    }

    @Override
    public final void onCrosstalkHappened(String playId, List list) {
        PlayerEventDispatcher.dispatchCrosstalkHappenedWithList(this, playId, list);
    }

    /**
     * Decoder buffering with a playId is dispatched, unlike the boolean-only overload below.
     */
    @Override
    public final void onDecoderBuffering(String playId, boolean buffering) {
        PlayerEventDispatcher.dispatchDecoderBuffering(this, playId, buffering);
    }

    @Override
    public final void onDecoderBuffering(String playId, boolean buffering, PlaybackInfo playbackInfo) {
        PlayerEventDispatcher.dispatchDecoderBufferingWithInfo(this, playId, buffering, playbackInfo);
    }

    /**
     * Empty: decoder buffering without a playId neither reaches listeners nor changes keepPlaying,
     * which in this class only onBuffering(boolean) writes.
     */
    @Override
    public final void onDecoderBuffering(boolean buffering) {
    }

    /**
     * Frame timing has no playId but is still dispatched, with frameType, pts, clockTime and the
     * extras map passed through.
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
     * Listeners are told first; only then is setCurrentPlayerMute(false) called on N4() of the
     * service ServiceManager returns, the opposite value to the one set on resume and first frame.
     */
    @Override
    public final void onPausePlay(String playId) {
        for (PlayStateListener playStateListener : this.host.getItems()) {
            playStateListener.onPausePlay(playId);
        }
        ServiceManager.get().getService(ILiveOuterService.class).N4().setCurrentPlayerMute(false);
    }

    @Override
    public final void onPausePlay(String playId, PlaybackInfo playbackInfo) {
        PlayerEventDispatcher.dispatchPausePlayWithInfo(this, playId, playbackInfo);
    }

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
     * String.valueOf gives the error's toString text, or "null" when err is null, so listeners
     * receive text rather than the PlayError object.
     */
    @Override
    public final void onPlayFailed(PlayError err) {
        for (PlayStateListener playStateListener : this.host.getItems()) {
            playStateListener.onPlayFailed(String.valueOf(err));
        }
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
     * onPlayPause is a separate callback from onPausePlay: it is only dispatched and neither
     * notifies listeners nor changes mute state.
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

    // Progress that stays at the same position for more than one update counts as buffering.
    @Override
    public final void onPlayProgressChange(float position) {
        // Listeners get the raw position before the stall check, so they are notified even when
        // the same position repeats.
        for (PlayStateListener playStateListener : this.host.getItems()) {
            playStateListener.onPlayProgressChange(position);
        }
        // Exact float comparison with the previous update. Starting from retryCount 0 and
        // seekPosition 2.5, updates 2.5, 2.5, 3.0 give retryCount 1, 2, 0, so onBuffering receives
        // false, true, false and listeners hear buffering start on the second repeat and end at
        // 3.0.
        if (this.host.seekPosition == position) {
            VideoTextureController videoTextureController = this.host;
            videoTextureController.retryCount++;
        } else {
            this.host.retryCount = 0;
        }
        // onBuffering is called on every progress update either way; its own change check keeps
        // listeners from hearing the same state twice.
        if (this.host.retryCount > 1) {
            onBuffering(true);
        } else {
            onBuffering(false);
        }
        // Stored last so the next update compares against this position; storing it before the
        // comparison would make every update equal to itself and count as a repeat.
        this.host.seekPosition = position;
    }

    /**
     * The current and duration overload is only dispatched and does not feed the stall check
     * above.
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
     * All four onPlayStop overloads go to their own dispatcher methods; none of them resets
     * keepPlaying, retryCount or seekPosition.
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
     * The PlaybackInfo overload is dispatched, while the playId-only overload below calls
     * onPrepare on every listener and drops the playId.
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

    /**
     * Notifies listeners of the first frame, then calls setCurrentPlayerMute(true) through the
     * same service lookup used on pause and resume.
     */
    @Override
    public final void onRenderFirstFrame(FirstFrameInfo firstFrameInfo) {
        for (PlayStateListener playStateListener : this.host.getItems()) {
            playStateListener.onFirstFrame();
        }
        ServiceManager.get().getService(ILiveOuterService.class).N4().setCurrentPlayerMute(true);
    }

    /**
     * This playId overload of first frame is only dispatched and leaves mute state alone.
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
     * Same order as pause: listeners first, then setCurrentPlayerMute(true).
     */
    @Override
    public final void onResumePlay(String playId) {
        for (PlayStateListener playStateListener : this.host.getItems()) {
            playStateListener.onResumePlay(playId);
        }
        ServiceManager.get().getService(ILiveOuterService.class).N4().setCurrentPlayerMute(true);
    }

    @Override
    public final void onResumePlay(String playId, PlaybackInfo playbackInfo) {
        PlayerEventDispatcher.dispatchResumePlayWithInfo(this, playId, playbackInfo);
    }

    /**
     * As with onPlayFailed, the error reaches listeners as String.valueOf text.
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
     * Seek start and end are dispatched only; seekPosition is not updated here, so the next
     * progress update still compares against the last reported position.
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
     * Returns whatever PlayerEventDispatcher.getWrappedListener produces for this instance; no
     * wrapper is stored in this class.
     */
    @Override
    public final OnUIPlayListener getWrapperedListener() {
        return PlayerEventDispatcher.getWrappedListener(this);
    }
}
