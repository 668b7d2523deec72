/*
 * Listens to a replay video player and keeps ECLiveVideoReplayFragment's duration, elapsed time,
 * progress bar and controls in step with it. When playback is prepared it compares the player's
 * real duration with the expected replay length and restarts from zero when the video is shorter.
 * Progress callbacks share the fragment's isReplayReady and isLoaded flags with
 * ReplaySeekListener: while the user drags, the shown time follows the bar; otherwise the bar
 * follows playback. The last clamped position is kept in the shared elapsed holder between
 * callbacks.
 */
package app.ui;

import android.view.Surface;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.lynxecomvideo.model.VideoInfo;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.videoreplay.ECLiveVideoReplayFragment;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ReplayPlayerListener implements PlayerEventListener2 {
    public final EcomVideoView playerHolder;
    public final ECLiveVideoReplayFragment replayFragment;
    /**
     * Expected replay length, compared with the player's getDuration value in onPlayPrepared.
     */
    public final long replayDuration;
    public final VideoInfo videoInfo;
    /**
     * Used only inside the DowngradeEventFiller of the duration-mismatch report.
     */
    public final long startTimeMs;
    /**
     * Shared mutable holder of the last clamped position; onPlayProgressChange reads it before
     * overwriting it.
     */
    public final ElapsedTime elapsed;

    public ReplayPlayerListener(EcomVideoView playerHolder, ECLiveVideoReplayFragment fragment,
                                long replayDuration, VideoInfo videoInfo, long startTimeMs, ElapsedTime elapsed) {
        this.playerHolder = playerHolder;
        this.replayFragment = fragment;
        this.replayDuration = replayDuration;
        this.videoInfo = videoInfo;
        this.startTimeMs = startTimeMs;
        this.elapsed = elapsed;
    }

    /**
     * Every callback except onPlayPrepared, onPlayProgressChange and onPreRenderReady has an empty
     * body, so those other events are ignored here.
     */
    @Override
    public void onPlayPrepare(String playId) {
    }

    @Override
    public void onPlayStop(String playId, JSONObject json, PlayInfo playInfo) {
    }

    @Override
    public void onPlayPause(String playId) {
    }

    @Override
    public void onLoopPlay(String playId, int loopCount) {
    }

    @Override
    public void onNetworkState(NetworkState4 networkState) {
    }

    @Override
    public void onVideoSizeChanged(String playId, int width, int height) {
    }

    @Override
    public void onSpeedChanged(String playId, float speed) {
    }

    @Override
    public void onStopPlay(String playId) {
    }

    @Override
    public void onSeekStart(String playId, int seekStartPercent, float duration) {
    }

    @Override
    public void onSeekEnd(String playId, boolean hasSeekComplete) {
    }

    @Override
    public void onErrorInfo(ErrorInfo12 errorInfo) {
    }

    @Override
    public void onRenderFirstFrame(String playId, FirstFrameInfo firstFrameInfo) {
    }

    @Override
    public void onPlaying(String playId, PlayInfo playInfo) {
    }

    @Override
    public void onPausePlay(String playId, PlayInfo playInfo) {
    }

    @Override
    public void onPlayFailed(String playId, PlayError s, PlayInfo playInfo) {
    }

    @Override
    public void onPlayCompletedFirstTime(String playId, PlayInfo playInfo) {
    }

    @Override
    public void onPlayPrepared(String playId) {
        // Example: an expected length of 600000 against a prepared duration of 540000 passes the
        // check; a duration of 0 or an already completed fragment skips it.
        long duration = playerHolder.getPlayer().getPlaybackInfo().getDuration();
        // The expected length exceeds the real video: report it once and restart from the beginning
        if (!replayFragment.isCompleted && duration > 0 && replayDuration > duration) {
            // The report uses code 3 and an event filler carrying the start time, the actual
            // duration and the expected length.
            ECLiveVideoReplayFragment.reportReplayError(replayFragment, null, null,
                    new DowngradeEventFiller(startTimeMs, duration, replayDuration), 3);
            ECLiveVideoReplayFragment f = replayFragment;
            // isCompleted is set before playReplay, so the prepare callback of the restarted
            // playback fails the first condition and cannot report or restart again.
            f.isCompleted = true;
            f.playReplay(videoInfo, 0L);
        }
    }

    @Override
    public void onPlayEvent(String playId, JSONObject json) {
    }

    @Override
    public void onJsonEvent(JSONObject json) {
    }

    @Override
    public void onCompleteLoaded(String playId, boolean hasCompleteLoaded) {
    }

    @Override
    public void onBufferedPercent(String playId, long positionMs, int percent) {
    }

    @Override
    public void onPlayerInternalEvent(String playId, int event, JSONObject json) {
    }

    @Override
    public void onResumePlay(String playId, PlayInfo playInfo) {
    }

    @Override
    public void onBufferedTimeMs(String playId, long bufferedTime) {
    }

    @Override
    public void onVideoBitrateChanged(String playId, VideoBitrate2 videoBitrate, int bufferState) {
    }

    @Override
    public void onSurfaceChanged(Surface surface) {
    }

    @Override
    public void onRetryOnError(String playId, PlayError playError) {
    }

    @Override
    public void onPlayCompleted(String playId, int playCompleteInfo) {
    }

    @Override
    public void onPlayProgressChange(String vid, long playedTimeMs, long videoTotalTimeMs) {
        // A positive total that differs from the cached duration replaces it, refreshes the
        // formatted duration text and makes the control layout visible; a zero or negative total
        // keeps the old value.
        if (videoTotalTimeMs > 0 && videoTotalTimeMs != replayFragment.durationMs) {
            replayFragment.durationMs = videoTotalTimeMs;
            replayFragment.durationText = replayFragment.formatTime(videoTotalTimeMs);
            if (replayFragment.controlLayout != null) {
                ViewVisibility4.setVisibility(View.VISIBLE, replayFragment.controlLayout);
            }
        }
        long duration = replayFragment.durationMs;
        // Without a known positive duration no position or bar math runs, which also keeps the
        // divisions below from using zero.
        if (duration <= 0) return;

        // The bar maximum defaults to 100 when there is no bar or its max is not positive.
        int sbMax = 100;
        if (replayFragment.progressBar != null) {
            int max = replayFragment.progressBar.getMax();
            if (max > 0) {
                sbMax = max;
            }
        }

        // Keeps the position within 0..duration; for example 130000 against a duration of 120000
        // becomes 120000.
        long clampedPosition = MathUtils4.clampLong(playedTimeMs, 0L, duration);
        // isLoaded is set by ReplaySeekListener after a seek; the first position that differs from
        // the stored one clears it and refreshes the controls. A negative stored value skips this
        // comparison.
        if (replayFragment.isLoaded && elapsed.element >= 0 && clampedPosition != elapsed.element) {
            replayFragment.isLoaded = false;
            replayFragment.refreshControls();
        }
        elapsed.element = clampedPosition;

        // While the user drags, shown time comes from the bar, not playback: duration 120000, step
        // 25 and max 100 give 30000.
        if (replayFragment.isReplayReady) {
            int step = replayFragment.progressBar != null ? replayFragment.progressBar.getProgress() : 0;
            replayFragment.updateProgress((long) (((float) (duration * step)) / sbMax));
        } else {
            replayFragment.updateProgress(clampedPosition);
            if (replayFragment.progressBar != null) {
                // Otherwise the bar follows playback: 30000 of 120000 with max 100 sets progress
                // 25.
                replayFragment.progressBar.setProgress(DimensionUtils2.roundToInt(((float) clampedPosition) / duration * sbMax));
            }
        }
    }

    @Override
    public void onPlayRelease(String playId) {
    }

    @Override
    public void onVideoSecondFrame(String playId) {
    }

    @Override
    public void onPreparePlay(String playId, PlayInfo playInfo) {
    }

    @Override
    public void onMaskInfoCallback(String playId, PlaceholderM6 placeholderM6) {
    }

    @Override
    public void onBuffering(String playId, boolean isBuffering, PlayInfo playInfo) {
    }

    /**
     * Pre-render readiness is handed to PreRenderListenerHelper together with this listener and
     * the play id.
     */
    @Override
    public void onPreRenderReady(String playId) {
        PreRenderListenerHelper.attachPreRender(this, playId);
    }

    @Override
    public void onPreRenderSessionMissed(String playId) {
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void onPlayStart(String playId) {
    }

    @Override
    public void onDecoderBuffering(String playId, boolean isBuffering, PlayInfo playInfo) {
    }

    @Override
    public void onCrosstalkHappened(String playId, List crossTalkEvent) {
    }

    @Override
    public void onLiveRenderFirstFrame(String playId, FirstFrameInfo firstFrameInfo) {
    }

    @Override
    public void onDataSourceInfo(DataSourceInfo dataSourceInfo) {
    }

    @Override
    public void onFrameAboutToBeRendered(int index, long presentationTimeUs, long scaledPresentationTimeUs,
                                         Map data) {
    }
}
