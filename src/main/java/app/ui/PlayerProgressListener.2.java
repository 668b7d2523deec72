/*
 * Player event listener that keeps a SeekbarPresenter's seekbar in step with playback. Most
 * callbacks are empty. Only pause, first frame, resume, buffered percent, progress change, stop
 * and pre-render ready do work. Each handler fetches the seekbar view from the presenter again
 * rather than caching it. Player progress is ignored while the presenter's dragging flag is set.
 * The presenter's duration caps the buffered position, while played progress is checked against
 * the duration the player passes in.
 */
package app.ui;

import android.os.Build;
import android.view.Surface;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PlayerProgressListener implements PlayerEventListener2 {
    /**
     * Supplies the seekbar view, the dragging flag, the duration used to clamp buffering, and the
     * log tag.
     */
    public final SeekbarPresenter presenter;
    public final NodeRegistry owner;

    @Override
    public final void onPlayPause(final String key) {
        SeekbarView view = this.presenter.getSeekbarView();
        // Without a seekbar view, a pause changes nothing.
        if(view != null) {
            view.dispatchState(SeekbarState.PAUSE);
        }
    }

    @Override
    public final void onPlayPrepare(final String key) {
    }

    public PlayerProgressListener(SeekbarPresenter presenter, NodeRegistry owner) {
        super();
        this.presenter = presenter;
        this.owner = owner;
    }

    @Override
    public final void onPlayPrepared(final String key) {
    }

    @Override
    public final void onRenderFirstFrame(final String key, final FirstFrameInfo info) {
        this.presenter.getClass();
        // Makes the seekbar visible (0 is View.VISIBLE) before switching it to the VIDEO_CHANGE
        // state.
        this.presenter.getSeekbarView().setVisibility(0);
        SeekbarView view = this.presenter.getSeekbarView();
        if(view != null) {
            view.dispatchState(SeekbarState.VIDEO_CHANGE);
        }
    }

    @Override
    public final void onResumePlay(final String key, final PlaybackInfo info) {
        SeekbarView view = this.presenter.getSeekbarView();
        // RESUME is sent only when the view does not report itself paused; the view is then
        // fetched again before dispatch.
        if(view != null && !view.isPaused()) {
            SeekbarView resumeView = this.presenter.getSeekbarView();
            if(resumeView != null) {
                resumeView.dispatchState(SeekbarState.RESUME);
            }
        }
    }

    @Override
    public final void onRetryOnError(final String key, final PlayError error) {
    }

    @Override
    public final void onSeekEnd(final String key, final boolean success) {
    }

    /**
     * Seek start and end are ignored here; seeking is driven from SeekbarListener when the touch
     * ends.
     */
    @Override
    public final void onSeekStart(final String key, final int position, final float percent) {
    }

    @Override
    public final void onSpeedChanged(final String key, final float speed) {
    }

    @Override
    public final void onStopPlay(final String key) {
    }

    @Override
    public final void onVideoBitrateChanged(final String key, final VideoBitrate2 bitrate, final int index) {
    }

    @Override
    public final void onVideoSecondFrame(final String key) {
    }

    @Override
    public final void onBufferedPercent(final String key, long buffered, final int percent) {
        SeekbarPresenter seekbarPresenter = this.presenter;
        long duration = seekbarPresenter.duration;
        // Buffering is not shown until the duration is positive; the presenter starts it at -1.
        if(duration > 0L) {
            // Clamps to the duration; for example, buffered 12000 with duration 10000 sets
            // secondary progress to 10000.
            if(buffered > duration) {
                buffered = duration;
            }

            SeekbarView view = seekbarPresenter.getSeekbarView();
            if(view != null) {
                view.setSecondaryProgress((int) buffered);
            }
        }
    }

    @Override
    public final void onLoopPlay(final String key, final int loopCount) {
    }

    @Override
    public final void onPlayCompleted(final String key, final int count) {
    }

    @Override
    public final void onPlayCompletedFirstTime(final String key, final PlaybackInfo info) {
    }

    @Override
    public final void onExtraInfo(final JSONObject info) {
    }

    @Override
    public final void onPausePlay(final String key, final PlaybackInfo info) {
    }

    @Override
    public final void onPlayRelease(final String key) {
    }

    @Override
    public final void onCallbackEvent(final PlaybackState2 state) {
    }

    @Override
    public final void onPlayProgressChange(final String key, long position, long duration) {
        SeekbarPresenter seekbarPresenter = this.presenter;
        // Player-driven updates are dropped during a drag, so the player does not overwrite the
        // position the user is dragging to.
        if(seekbarPresenter.dragging) {
            return;
        }

        long noProgress = 0L;
        // Negative positions are ignored.
        if(position >= 0L) {
            SeekbarView view = seekbarPresenter.getSeekbarView();
            // Proceeds only when the position differs from the view's progress (0 if there is no
            // view) and does not exceed the duration. For example, position 5000 with view
            // progress 4800 and duration 10000 proceeds.
            if(position != (view != null ? view.getProgress() : noProgress) && position <= duration) {
                // When at least 300 remain, the local duration is replaced by the position, and
                // that value is what gets logged. For example, 5000 of 10000 logs 5000, while 9800
                // of 10000 logs 10000.
                if(duration - position >= 300L) {
                    duration = position;
                }

                if(Build.VERSION.SDK_INT >= 24) {
                    this.owner.signals.getClass();
                }

                SeekbarView progressView = this.presenter.getSeekbarView();
                if(progressView != null) {
                    // Written without animation, as every setProgress call in this code is.
                    progressView.setProgress((int) position, false);
                }

                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append("progress update by player: ");
                builder.append((int) duration);
                PlayerLog.log(this.presenter.tag, StringBuilderUtils.build(builder));
            }
        }
    }

    @Override
    public final void onPlayStop(final String key, final JSONObject info, final PlaybackInfo playbackInfo) {
        // Stopping resets both the played and the buffered progress to zero.
        SeekbarView view = this.presenter.getSeekbarView();
        if(view != null) {
            view.setProgress(0, false);
        }

        SeekbarView secondaryView = this.presenter.getSeekbarView();
        if(secondaryView != null) {
            secondaryView.setSecondaryProgress(0);
        }
    }

    @Override
    public final void onBuffering(final String key, final boolean buffering, final PlaybackInfo info) {
    }

    @Override
    public final void onFrameAboutToBeRendered(final int type, final long pts, final long waitTime, final Map extra) {
    }

    @Override
    public final void onLiveRenderFirstFrame(final String key, final FirstFrameInfo info) {
    }

    @Override
    public final void onPlayDataChanged(final String key, final JSONObject data) {
    }

    @Override
    public final void onPlayFailed(final String key, final PlayError error, final PlaybackInfo info) {
    }

    @Override
    public final void onPlaying(final String key, final PlaybackInfo info) {
    }

    @Override
    public final void onPlayerInternalEvent(final String key, final int event, final JSONObject data) {
    }

    @Override
    public final void onPlayerMessage(final PlayerInfo2 info) {
    }

    @Override
    public final void onPreparePlay(final String key, final PlaybackInfo info) {
    }

    @Override
    public final void onVideoSizeChanged(final String key, final int width, final int height) {
    }

    @Override
    public final void onVideoInfo(final PlayerInfo3 info) {
    }

    @Override
    public final void onBufferedTimeMs(final String key, final long timeMs) {
    }

    @Override
    public final void onCompleteLoaded(final String key, final boolean loaded) {
    }

    @Override
    public final void onCrosstalkHappened(final String key, final List keys) {
    }

    @Override
    public final void onDecoderBuffering(final String key, final boolean buffering, final PlaybackInfo info) {
    }

    @Override
    public final void onMaskInfoCallback(final String key, final MaskInfo2 maskInfo) {
    }

    @Override
    public final void onSurfaceChanged(final Surface surface) {
    }

    @Override
    public final void onPreRenderReady(final String key) {
        // Pre-render readiness is the only handled event that does not touch the seekbar; the
        // helper receives this listener and the key.
        PreRenderListenerHelper.attachPreRender(this, key);
    }

    @Override
    public final void onPreRenderSessionMissed(final String key) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onPlayVideoChange(final String key) {
    }
}
