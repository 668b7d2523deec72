/*
 * Receives player events for one FeedVideoPlayerView2 and turns a few of them into UI updates,
 * callbacks and statistics; setData registers it with addPlayerCallback. Every handler that acts
 * first checks the event's sourceId with owner.isCurrentVideo, so events for any other vid are
 * dropped, except onPreRenderReady. It works by writing directly into the owner's public fields
 * (dataLoaded, spinner, cover, playStats) and calling its hideLoading and showError. The other
 * events have empty handlers.
 */
package app.ui;

import android.view.Surface;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.status.loading.TuxSpinner;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PlayerViewListener implements PlayerEventListener13 {
    private final FeedVideoPlayerView2 owner;

    public PlayerViewListener(FeedVideoPlayerView2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onPlayUrlChanged(String sourceId) {
    }

    @Override
    public final void onPlayerInfoReady(NetworkState4 networkInfo) {
    }

    @Override
    public final void onCustomEvent(String sourceId, JSONObject event) {
    }

    @Override
    public final void onErrorInfo(ErrorInfo12 errorInfo) {
    }

    @Override
    public final void onSurfaceUpdated(Surface surface) {
    }

    @Override
    public final void onDataSourceChanged(DataSourceInfo dataSource) {
    }

    @Override
    public final void onJsonReport(JSONObject report) {
    }

    @Override
    public final void onBufferedPercent(String sourceId, long position, int percent) {
    }

    @Override
    public final void onBufferedTimeMs(String sourceId, long timeMs) {
    }

    /**
     * Buffering start repeats setData's spinner logic, and buffering end goes through hideLoading,
     * which also clears dataLoaded.
     */
    @Override
    public final void onBuffering(String sourceId, boolean isBuffering, PlayInfo playInfo) {
        if (!owner.isCurrentVideo(sourceId)) return;

        if (!isBuffering) {
            owner.hideLoading();
            return;
        }

        owner.dataLoaded = true;
        if (!owner.loadingSuppressed) {
            TuxSpinner spinner = owner.loadingSpinner;
            if (spinner != null) ViewUtils5.setViewVisibility(spinner, 0);
        } else {
            TuxSpinner spinner = owner.loadingSpinner;
            if (spinner != null) ViewUtils5.setViewVisibility(spinner, 8);
        }
    }

    @Override
    public final void onCompleteLoaded(String sourceId, boolean complete) {
    }

    @Override
    public final void onCrosstalkHappened(String sourceId, List surfaceList) {
    }

    @Override
    public final void onDecoderBuffering(String sourceId, boolean isBuffering, PlayInfo playInfo) {
    }

    @Override
    public final void onFrameAboutToBeRendered(int frameIndex, long presentationTime, long duration, Map metadata) {
    }

    @Override
    public final void onLiveRenderFirstFrame(String sourceId, FirstFrameInfo firstFrame) {
    }

    @Override
    public final void onLoopPlay(String sourceId, int loopCount) {
    }

    @Override
    public final void onMaskInfoCallback(String sourceId, MaskInfo maskInfo) {
    }

    @Override
    public final void onPausePlay(String sourceId, PlayInfo playInfo) {
    }

    /**
     * Only the statistics are updated, and the UI is left as it is.
     */
    @Override
    public final void onPlayCompleted(String sourceId, int completeReason) {
        if (!owner.isCurrentVideo(sourceId)) return;
        owner.playStats.onCompleted();
    }

    @Override
    public final void onPlayCompletedFirstTime(String sourceId, PlayInfo playInfo) {
    }

    /**
     * Passes code 2 to showError, which selects the tgt message, and passes the player's error
     * code when one is given.
     */
    @Override
    public final void onPlayFailed(String sourceId, PlayError error, PlayInfo playInfo) {
        if (!owner.isCurrentVideo(sourceId)) return;

        owner.hideLoading();
        Integer errCode = error != null ? error.errorCode : null;
        owner.showError(2, errCode);
    }

    @Override
    public final void onPlayPause(String sourceId) {
        if (!owner.isCurrentVideo(sourceId)) return;
        owner.playStats.onPaused();
    }

    @Override
    public final void onPlayPrepare(String sourceId) {
    }

    @Override
    public final void onPlayPrepared(String sourceId) {
    }

    /**
     * Converts the position into a percentage before calling the listener; for example, currentPos
     * 1500 with duration 3000 gives 0.5 and then 50.
     */
    @Override
    public final void onPlayProgressChange(String sourceId, long currentPos, long duration) {
        if (!owner.isCurrentVideo(sourceId)) return;
        float percent = (float) currentPos / duration;
        float progressValue = percent * 100;

        Function1<? super Float, Unit> listener = owner.progressListener;
        if (listener != null) {
            listener.invoke(progressValue);
        }
    }

    @Override
    public final void onPlayRelease(String sourceId) {
    }

    @Override
    public final void onPlayStop(String sourceId, JSONObject info, PlayInfo playInfo) {
    }

    @Override
    public final void onPlayerInternalEvent(String sourceId, int eventType, JSONObject dataJson) {
    }

    /**
     * Playing ends any loading state, so the spinner is hidden here as well as when buffering
     * ends.
     */
    @Override
    public final void onPlaying(String sourceId, PlayInfo playInfo) {
        if (!owner.isCurrentVideo(sourceId)) return;

        owner.hideLoading();
        owner.playStats.onPlaying();
    }

    @Override
    public final void onPreRenderReady(String sourceId) {
        // This is the only handler that runs without the isCurrentVideo check.
        PreRenderListenerHelper.attachPreRender(this, sourceId);
    }

    @Override
    public final void onPreRenderSessionMissed(String sourceId) {
    }

    @Override
    public final void onPreparePlay(String sourceId, PlayInfo playInfo) {
    }

    /**
     * Hides the cover only once a frame has actually rendered, so the cover stays visible through
     * loading and buffering.
     */
    @Override
    public final void onRenderFirstFrame(String sourceId, FirstFrameInfo firstFrame) {
        if (!owner.isCurrentVideo(sourceId)) return;

        FeedVideoPlayerView2 video = owner;
        SmartImageView cover = video.coverView;
        if (cover != null) {
            ViewUtils5.setViewShown(8, cover);
        }

        Function1<? super PlayResult, Unit> callback = video.playResultCallback;
        if (callback != null) {
            VideoData4 data = video.videoData;
            String url = data != null ? data.getVideoUrl() : null;
            // Reports codes 0 and 0 with the current time and the video URL, using 2 as the last
            // argument where showError uses 4.
            PlayResult result = new PlayResult(0, 0, System.currentTimeMillis(), url, 2);
            callback.invoke(result);
        }
    }

    @Override
    public final void onResumePlay(String sourceId, PlayInfo playInfo) {
    }

    @Override
    public final void onRetryOnError(String sourceId, PlayError error) {
    }

    @Override
    public final void onSeekEnd(String sourceId, boolean success) {
    }

    @Override
    public final void onSeekStart(String sourceId, int seekType, float progress) {
    }

    @Override
    public final void onSpeedChanged(String sourceId, float speed) {
    }

    @Override
    public final void onStopPlay(String sourceId) {
    }

    @Override
    public final void onVideoBitrateChanged(String sourceId, VideoBitrate2 videoBitrate, int i) {
    }

    @Override
    public final void onVideoSecondFrame(String sourceId) {
    }

    @Override
    public final void onVideoSizeChanged(String sourceId, int visible, int hidden) {
    }

    @Override
    public final void onReset() {
    }
}
