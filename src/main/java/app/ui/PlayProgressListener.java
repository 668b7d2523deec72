/*
 * Turns callbacks from the player engine into updates on the owning AudioPlayer2, its
 * TuxPlayerView and its PlayCompletionCallback. The short overloads do the work, and they share
 * state kept on the owner: a buffering flag, the last progress value with a stall counter,
 * one-shot mute and pause flags, and a prepare timestamp. Progress ticks drive the pause at a
 * threshold, the mute, and a buffering signal derived from stalled progress. onBuffering passes
 * that signal to the view only when it changes. The overloads that carry a tag or PlayInfo forward
 * to UIPlayListenerDispatch with this listener, and a null view or callback is simply skipped.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PlayProgressListener implements OnUIPlayListener {

    /**
     * Every callback reads or writes this player's fields, so it must not be null.
     */
    public final AudioPlayer2 owner;

    public PlayProgressListener(AudioPlayer2 audioPlayer2) {
        this.owner = audioPlayer2;
    }

    /**
     * Tells the view about buffering only on a change, because isBuffering records the last state
     * sent and repeated calls are dropped. Example: true, true, false notifies the view with true
     * once and then with false once.
     */
    @Override
    public final void onBuffering(boolean buffering) {
        if (buffering) {
            AudioPlayer2 audioPlayer2 = this.owner;
            if (!audioPlayer2.isBuffering) {
                TuxPlayerView tuxPlayerView = audioPlayer2.view;
                if (tuxPlayerView != null) {
                    tuxPlayerView.onBuffering(true);
                }
                // The flag changes even when no view is attached, so the transition is used up
                // either way.
                this.owner.isBuffering = true;
                return;
            }
            return;
        }
        AudioPlayer2 audioPlayer22 = this.owner;
        if (audioPlayer22.isBuffering) {
            TuxPlayerView tuxPlayerView2 = audioPlayer22.view;
            if (tuxPlayerView2 != null) {
                tuxPlayerView2.onBuffering(false);
            }
            this.owner.isBuffering = false;
        }
    }

    @Override
    public final void onPausePlay(String str) {
        TuxPlayerView tuxPlayerView = this.owner.view;
        if (tuxPlayerView != null) {
            tuxPlayerView.onPausePlay(str);
        }
    }

    /**
     * Only the completion callback hears about completion; the view gets no call here.
     */
    @Override
    public final void onPlayCompleted(String str) {
        PlayCompletionCallback playCompletionCallback = this.owner.completionCallback;
        if (playCompletionCallback != null) {
            playCompletionCallback.onComplete();
        }
    }

    /**
     * The view shows the error text first, with String.valueOf giving "null" for a null error. The
     * completion callback then hears that play failed.
     */
    @Override
    public final void onPlayFailed(PlayError error) {
        TuxPlayerView tuxPlayerView = this.owner.view;
        if (tuxPlayerView != null) {
            tuxPlayerView.showPlayError(String.valueOf(error));
        }
        PlayCompletionCallback playCompletionCallback = this.owner.completionCallback;
        if (playCompletionCallback != null) {
            playCompletionCallback.onFailed();
        }
    }

    /**
     * On each tick this runs, in order, the one-shot pause, the one-shot mute and the view update,
     * then derives buffering from stalled progress.
     */
    @Override
    public final void onPlayProgressChange(float positionSeconds) {
        float threshold;
        try {
            Video video = this.owner.video;
            if (video != null) {
                // Example: positionMs 30000 and a video length of 15000 give 30000 / 15000 = 2,
                // then 0.2. With no video the threshold is 0.
                threshold = (this.owner.positionMs / video.getVideoLength()) / 10.0f;
            } else {
                threshold = 0.0f;
            }
        } catch (Exception e) {
            // Any exception while computing the threshold leaves it at 0, so an armed pause fires
            // at the first positive position.
            threshold = 0.0f;
        }

        // The pause flag is cleared right after pausing, so one arming pauses at most once.
        if (this.owner.pauseAtThreshold && positionSeconds > threshold) {
            this.owner.player.pause();
            this.owner.pauseAtThreshold = false;
        }

        // Mute-on-start is also checked in onPreparePlay and onRenderFirstFrame. Whichever of the
        // three arrives first mutes once and clears the flag, so the later ones skip it.
        if (this.owner.muteOnStart) {
            this.owner.mute();
            this.owner.muteOnStart = false;
        }

        TuxPlayerView tuxPlayerView = this.owner.view;
        if (tuxPlayerView != null) {
            tuxPlayerView.onPlayProgressChange(positionSeconds);
        }

        // Progress that does not move between two callbacks is treated as buffering
        if (this.owner.lastProgress == positionSeconds) {
            // stuckCount counts consecutive identical ticks. Example: after a different value,
            // ticks of 3.0, 3.0, 3.0 give counts 0, 1, 2.
            this.owner.stuckCount++;
        } else {
            this.owner.stuckCount = 0;
        }

        // Buffering starts only at a count of 2, so a single repeated tick does not trigger it.
        // Every other tick calls onBuffering(false), which reaches the view only if buffering was
        // on.
        if (this.owner.stuckCount > 1) {
            onBuffering(true);
        } else {
            onBuffering(false);
        }

        // This is stored after the comparison; storing it earlier would make every tick compare
        // equal and look stalled.
        this.owner.lastProgress = positionSeconds;
    }

    @Override
    public final void onPreparePlay(String str) {
        // Uses elapsed realtime, which is not moved by wall-clock changes; onRenderFirstFrame sets
        // this back to 0.
        this.owner.prepareTime = SystemClock.elapsedRealtime();
        if (this.owner.muteOnStart) {
            this.owner.mute();
            this.owner.muteOnStart = false;
        }
    }

    @Override
    public final void onRenderFirstFrame(FirstFrameInfo info) {
        TuxPlayerView tuxPlayerView = this.owner.view;
        if (tuxPlayerView != null) {
            tuxPlayerView.onFirstFrame();
        }

        // Within this listener a non-zero prepareTime marks a prepare that has not yet been
        // followed by a first frame.
        if (this.owner.prepareTime != 0) {
            this.owner.prepareTime = 0;
        }

        if (this.owner.muteOnStart) {
            this.owner.mute();
            this.owner.muteOnStart = false;
        }
    }

    @Override
    public final void onResumePlay(String str) {
        TuxPlayerView tuxPlayerView = this.owner.view;
        if (tuxPlayerView != null) {
            tuxPlayerView.onResumePlay(str);
        }
    }

    /**
     * Only shows the retry message; unlike onPlayFailed, it does not notify the completion
     * callback.
     */
    @Override
    public final void onRetryOnError(PlayError error) {
        TuxPlayerView tuxPlayerView = this.owner.view;
        if (tuxPlayerView != null) {
            tuxPlayerView.showRetryError(String.valueOf(error));
        }
    }

    /**
     * Only the percentage reaches the view; the tag and the play argument are ignored.
     */
    @Override
    public final void onBufferedPercent(String str, long play, int bufferedPercent) {
        TuxPlayerView tuxPlayerView = this.owner.view;
        if (tuxPlayerView != null) {
            tuxPlayerView.onBufferedPercent(bufferedPercent);
        }
    }

    /**
     * Wrapping is left to UIPlayListenerDispatch, which receives this listener.
     */
    @Override
    public final OnUIPlayListener getWrapperedListener() {
        return UIPlayListenerDispatch.getWrappedListener(this);
    }

    /**
     * From here on, the overloads that carry a tag, PlayInfo or extra data pass their arguments
     * unchanged to UIPlayListenerDispatch, with this listener first.
     */
    @Override
    public final void onBufferedTimeMs(String str, long bufferedMs) {
        UIPlayListenerDispatch.dispatchBufferedTimeMs(this, str, bufferedMs);
    }

    /**
     * The tagged buffering overloads are forwarded and do not go through onBuffering(boolean)
     * above.
     */
    @Override
    public final void onBuffering(String str, boolean buffering) {
        UIPlayListenerDispatch.dispatchBuffering(this, str, buffering);
    }

    @Override
    public final void onBuffering(String str, boolean buffering, PlayInfo info) {
        UIPlayListenerDispatch.dispatchBufferingWithInfo(this, str, buffering, info);
    }

    @Override
    public final void onCompleteLoaded(String str, boolean loaded) {
        UIPlayListenerDispatch.dispatchCompleteLoaded(this, str, loaded);
    }

    @Override
    public final void onCrosstalkHappened(String str) {
        UIPlayListenerDispatch.dispatchCrosstalkHappened(this, str);
    }

    @Override
    public final void onCrosstalkHappened(String str, List list) {
        UIPlayListenerDispatch.dispatchCrosstalkHappenedWithList(this, str, list);
    }

    @Override
    public final void onDecoderBuffering(String str, boolean buffering) {
        UIPlayListenerDispatch.dispatchDecoderBuffering(this, str, buffering);
    }

    @Override
    public final void onDecoderBuffering(String str, boolean buffering, PlayInfo info) {
        UIPlayListenerDispatch.dispatchDecoderBufferingWithInfo(this, str, buffering, info);
    }

    /**
     * Does nothing: decoder buffering without a tag is neither forwarded nor shown in the view.
     */
    @Override
    public final void onDecoderBuffering(boolean buffering) {
    }

    @Override
    public final void onFrameAboutToBeRendered(int type, long timestampUs, long durationUs, Map metadata) {
        UIPlayListenerDispatch.dispatchFrameAboutToBeRendered(this, type, timestampUs, durationUs, metadata);
    }

    @Override
    public final void onLiveRenderFirstFrame(String str, FirstFrameInfo info) {
        UIPlayListenerDispatch.dispatchLiveRenderFirstFrame(this, str, info);
    }

    @Override
    public final void onLoopPlay(String str, int loopCount) {
        UIPlayListenerDispatch.dispatchLoopPlay(this, str, loopCount);
    }

    @Override
    public final void onMaskInfoCallback(String str, MaskInfo maskInfo) {
        UIPlayListenerDispatch.dispatchMaskInfoCallback(this, str, maskInfo);
    }

    @Override
    public final void onPausePlay(String str, PlayInfo info) {
        UIPlayListenerDispatch.dispatchPausePlayWithInfo(this, str, info);
    }

    @Override
    public final void onPlayCompleted(String str, int i) {
        UIPlayListenerDispatch.dispatchPlayCompletedWithCode(this, str, i);
    }

    /**
     * Does nothing, while the overload with PlayInfo below forwards.
     */
    @Override
    public final void onPlayCompletedFirstTime(String str) {
    }

    @Override
    public final void onPlayCompletedFirstTime(String str, PlayInfo info) {
        UIPlayListenerDispatch.dispatchPlayCompletedFirstTimeWithInfo(this, str, info);
    }

    /**
     * Tagged failures are only forwarded; onPlayFailed(PlayError) is the one that shows the error
     * and calls onFailed.
     */
    @Override
    public final void onPlayFailed(String str, PlayError error) {
        UIPlayListenerDispatch.dispatchPlayFailed(this, str, error);
    }

    @Override
    public final void onPlayFailed(String str, PlayError error, PlayInfo info) {
        UIPlayListenerDispatch.dispatchPlayFailedWithInfo(this, str, error, info);
    }

    @Override
    public final void onPlayPause(String str) {
        UIPlayListenerDispatch.dispatchPlayPause(this, str);
    }

    @Override
    public final void onPlayPrepare(String str) {
        UIPlayListenerDispatch.dispatchPlayPrepare(this, str);
    }

    @Override
    public final void onPlayPrepared(String str) {
        UIPlayListenerDispatch.dispatchPlayPrepared(this, str);
    }

    /**
     * Forwards millisecond progress and totals; the float overload above handles the pause, the
     * mute and stall detection.
     */
    @Override
    public final void onPlayProgressChange(String str, long progressMs, long totalMs) {
        UIPlayListenerDispatch.dispatchPlayProgressChange(this, str, progressMs, totalMs);
    }

    @Override
    public final void onPlayRelease(String str) {
        UIPlayListenerDispatch.dispatchPlayRelease(this, str);
    }

    @Override
    public final void onPlayStop(String str) {
        UIPlayListenerDispatch.dispatchPlayStop(this, str);
    }

    /**
     * Each onPlayStop variant forwards to its own dispatch method, with its extra JSON, PlayInfo
     * or flag.
     */
    @Override
    public final void onPlayStop(String str, JSONObject json) {
        UIPlayListenerDispatch.dispatchPlayStopWithJson(this, str, json);
    }

    @Override
    public final void onPlayStop(String str, JSONObject json, PlayInfo info) {
        UIPlayListenerDispatch.dispatchPlayStopWithJsonInfo(this, str, json, info);
    }

    @Override
    public final void onPlayStop(String str, boolean flag) {
        UIPlayListenerDispatch.dispatchPlayStopFlag(this, str, flag);
    }

    @Override
    public final void onPlayerInternalEvent(String str, int i, JSONObject json) {
        UIPlayListenerDispatch.dispatchPlayerInternalEvent(this, str, i, json);
    }

    @Override
    public final void onPlaying(String str) {
        UIPlayListenerDispatch.dispatchPlaying(this, str);
    }

    @Override
    public final void onPlaying(String str, PlayInfo info) {
        UIPlayListenerDispatch.dispatchPlayingWithInfo(this, str, info);
    }

    @Override
    public final void onPreRenderSessionMissed(String tag) {
        UIPlayListenerDispatch.dispatchPreRenderSessionMissed(this, tag);
    }

    @Override
    public final void onPreparePlay(String tag, PlayInfo info) {
        UIPlayListenerDispatch.dispatchPreparePlayWithInfo(this, tag, info);
    }

    @Override
    public final void onRenderFirstFrame(String tag, FirstFrameInfo info) {
        UIPlayListenerDispatch.dispatchRenderFirstFrame(this, tag, info);
    }

    @Override
    public final void onRenderFirstFrameFromResume(String tag) {
        UIPlayListenerDispatch.dispatchRenderFirstFrameFromResume(this, tag);
    }

    @Override
    public final void onRenderReady(PlayInfo info) {
        UIPlayListenerDispatch.dispatchRenderReady(this, info);
    }

    @Override
    public final void onResumePlay(String tag, PlayInfo info) {
        UIPlayListenerDispatch.dispatchResumePlayWithInfo(this, tag, info);
    }

    @Override
    public final void onRetryOnError(String tag, PlayError error) {
        UIPlayListenerDispatch.dispatchRetryOnError(this, tag, error);
    }

    @Override
    public final void onSeekEnd(String tag, boolean isEnd) {
        UIPlayListenerDispatch.dispatchSeekEnd(this, tag, isEnd);
    }

    @Override
    public final void onSeekStart(String tag, int progressMs, float startValue) {
        UIPlayListenerDispatch.dispatchSeekStart(this, tag, progressMs, startValue);
    }

    @Override
    public final void onSpeedChanged(String tag, float speed) {
        UIPlayListenerDispatch.dispatchSpeedChanged(this, tag, speed);
    }

    @Override
    public final void onStopPlay(String tag) {
        UIPlayListenerDispatch.dispatchStopPlay(this, tag);
    }

    @Override
    public final void onVideoBitrateChanged(String tag, VideoBitrate2 videoBitrate, int width) {
        UIPlayListenerDispatch.dispatchVideoBitrateChanged(this, tag, videoBitrate, width);
    }

    @Override
    public final void onVideoSecondFrame(String tag) {
        UIPlayListenerDispatch.dispatchVideoSecondFrame(this, tag);
    }

    @Override
    public final void onVideoSizeChanged(String tag, int width, int height) {
        // Width and height pass through unchanged.
        UIPlayListenerDispatch.dispatchVideoSizeChanged(this, tag, width, height);
    }
}
