/*
 * Player callback for one list item that keeps the controller's playing flag and the holder's
 * views in step with playback. Most callbacks do nothing. Failure and completion clear playing and
 * pass the holder and item to controller.resetPlayer. onPlaying sets playing and hides the
 * loading, cover, error and pause views. onPausePlay acts only while playing is set, so a pause
 * before playback begins changes nothing. Buffering time is measured from the buffering-start
 * event to the buffering-end event and sent to the controller's view model as
 * ReportBufferDuration.
 */
package app.ui;

import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AutoPostVideoPlayerListener implements PlayerEventListener {

    /**
     * Last whole second written to progressText. It lets onPlayProgressChange redraw only when the
     * second changes, and onRenderFirstFrame resets it to 0.
     */
    public long lastSecond;
    /**
     * Wall-clock time in milliseconds when the latest buffering began. onBuffering(true) sets it
     * and onBuffering(false) reads it.
     */
    public long bufferStart;
    public final AutoPostVideoController controller;
    public final AutoPostVideoHolder holder;
    public final AutoPostLivingItem item;

    /**
     * @param controller holds the play state and the view model that events go to.
     * @param holder stores view holder to set states on UI components.
     * @param item the item being played.
     */
    public AutoPostVideoPlayerListener(AutoPostVideoController controller, AutoPostVideoHolder holder, AutoPostLivingItem item) {
        this.controller = controller;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onPlayPrepare(String videoId) {
    }

    @Override
    public final void onPlayPrepared(String videoId) {
    }

    @Override
    public final void onPlayPause(String videoId) {
    }

    @Override
    public final void onPlayCompletedFirstTime(String videoId, PlayInfo playInfo) {
    }

    @Override
    public final void onDecoderBuffering(String videoId, boolean isBuffering, PlayInfo playInfo) {
    }

    @Override
    public final void onCrosstalkHappened(String videoId, List list) {
    }

    @Override
    public final void onCompleteLoaded(String videoId, boolean isSuccess) {
    }

    @Override
    public final void onBufferedTimeMs(String videoId, long bufferedTime) {
    }

    @Override
    public final void onVideoSecondFrame(String videoId) {
    }

    @Override
    public final void onPreparePlay(String videoId, PlayInfo playInfo) {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onPlayRelease(String videoId) {
    }

    @Override
    public final void onSpeedChanged(String videoId, float speed) {
    }

    @Override
    public final void onFrameAboutToBeRendered(int index, long pts, long duration, Map params) {
    }

    @Override
    public final void onVideoSizeChanged(String videoId, int width, int height) {
    }

    @Override
    public final void onLiveRenderFirstFrame(String videoId, FirstFrameInfo frameInfo) {
    }

    @Override
    public final void onPlayFailed(String videoId, PlayError error, PlayInfo playInfo) {
        LiveLogger.debug("AutoPostVideoPlayer", "onPlayFailed");
        // playing is cleared before resetPlayer, so a later onPausePlay on this controller is
        // ignored.
        controller.playing = false;
        controller.resetPlayer(holder, item);
    }

    @Override
    public final void onPlaying(String videoId, PlayInfo playInfo) {
        LiveLogger.debug("AutoPostVideoPlayer", "onPlaying");
        // Set first, so pause events that arrive after playback starts are honored by onPausePlay.
        controller.playing = true;
        LiveUtilsKt.setInvisible(holder.loadingView);
        LiveUtilsKt.setInvisible(holder.coverView);
        LiveUtilsKt.setInvisible(holder.errorView);
        LiveUtilsKt.setInvisible(holder.pauseButton);
        controller.setPaused(false);
    }

    @Override
    public final void onPausePlay(String videoId, PlayInfo playInfo) {
        LiveLogger.debug("AutoPostVideoPlayer", "onPausePlay");
        // Pause events are ignored while playing is false, for example after a failure, completion
        // or stop has cleared it.
        if (controller.playing) {
            LiveUtilsKt.setInvisible(holder.coverView);
            AutoPostLivingUtils.showView(holder.pauseButton);
            controller.setPaused(true);
        }
    }

    @Override
    public final void onBuffering(String videoId, boolean isBuffering, PlayInfo playInfo) {
        LiveLogger.debug("AutoPostVideoPlayer", "onBuffering");
        // A buffering start shows the loading view and stamps the time. Returning here leaves the
        // report to the matching end event.
        if (isBuffering) {
            AutoPostLivingUtils.showView(holder.loadingView);
            bufferStart = System.currentTimeMillis();
            return;
        }
        LiveUtilsKt.setInvisible(holder.loadingView);
        // For example, a start at 10 000 ms and an end at 10 750 ms report 750 ms for this item.
        controller.getViewModel().dispatch(new ReportBufferDuration(System.currentTimeMillis() - bufferStart, item));
    }

    @Override
    public final void onPlayProgressChange(String videoId, long position, long duration) {
        // Integer division truncates, so 2 999 ms gives second 2 and 3 000 ms gives second 3. The
        // text therefore changes at most once per whole second.
        long timeInSeconds = position / 1000;
        if (lastSecond != timeInSeconds) {
            lastSecond = timeInSeconds;
            holder.progressText.setText(AutoPostLivingUtils.formatDuration(timeInSeconds));
        }
    }

    @Override
    public final void onPlayCompleted(String videoId, int errorCode) {
        // Same teardown as onPlayFailed: playing is cleared, then the controller resets the player
        // for this holder and item.
        controller.playing = false;
        LiveLogger.debug("AutoPostVideoPlayer", "onPlayCompleted");
        controller.resetPlayer(holder, item);
    }

    @Override
    public final void onSurfaceChanged(Surface surface) {
    }

    @Override
    public final void onSeekStart(String videoId, int seekTime, float seekRatio) {
    }

    @Override
    public final void onEventLog(String videoId, JSONObject eventData) {
    }

    @Override
    public final void onPlayerInfoUpdate(PlayerErrorInfo errorInfo) {
    }

    @Override
    public final void onPlayerInfo(NetworkState networkState) {
    }

    @Override
    public final void onMaskInfoCallback(String videoId, MaskInfo maskInfo) {
    }

    @Override
    public final void onLoopPlay(String videoId, int loopCount) {
    }

    @Override
    public final void onStopPlay(String videoId) {
        // Unlike completion and failure, stop only clears playing and leaves the player and views
        // as they are.
        controller.playing = false;
        LiveLogger.debug("AutoPostVideoPlayer", "onStopPlay");
    }

    @Override
    public final void onPlayerInternalEvent(String videoId, int eventCode, JSONObject data) {
    }

    @Override
    public final void onRetryOnError(String videoId, PlayError error) {
    }

    @Override
    public final void onRenderFirstFrame(String videoId, FirstFrameInfo frameInfo) {
        LiveLogger.debug("AutoPostVideoPlayer", "onRenderFirstFrame");
        // Only the container's first child is resized, and only when the video view and the
        // container both have positive sizes. A zero size skips the resize and so avoids dividing
        // by zero.
        View childAt = holder.videoContainer.getChildAt(0);
        if (childAt != null) {
            int videoWidth = controller.getPlayer().getVideoView().getWidth();
            int videoHeight = controller.getPlayer().getVideoView().getHeight();
            int containerWidth = holder.videoContainer.getWidth();
            int containerHeight = holder.videoContainer.getHeight();
            if (videoWidth > 0 && videoHeight > 0 && containerWidth > 0 && containerHeight > 0) {
                // The cast requires the child to carry FrameLayout params. Any other params type
                // throws ClassCastException.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                // full container width, height kept at the video's aspect ratio
                layoutParams.width = -1;
                // Example: a 1280×720 video in a 1080-wide container gives a ratio of 1.777…, and
                // 1080 / 1.777… is 607.5, truncated to 607.
                layoutParams.height = (int) (containerWidth / ((float) videoWidth / videoHeight));
                // 17 is the Android Gravity.CENTER value (CENTER_HORIZONTAL 1 | CENTER_VERTICAL
                // 16).
                layoutParams.gravity = 17;
                CommonHelpers.setLayoutParams(childAt, layoutParams);
            }
        }
        // lastSecond is reset together with the 0 written below, so the next progress tick within
        // second 0 does not redraw.
        lastSecond = 0L;
        holder.progressText.setText(AutoPostLivingUtils.formatDuration(0L));
    }

    @Override
    public final void onConfigChanged(JSONObject config) {
    }

    @Override
    public final void onStreamStart(String videoId) {
    }

    @Override
    public final void onPlayStop(String videoId, JSONObject stopData, PlayInfo playInfo) {
    }

    @Override
    public final void onResumePlay(String videoId, PlayInfo playInfo) {
    }

    @Override
    public final void onSeekEnd(String videoId, boolean isSeekSuccess) {
    }

    @Override
    public final void onBufferedPercent(String videoId, long bufferedTime, int bufferedPercent) {
    }

    @Override
    public final void onPlaybackStateChanged(DataSourceInfo dataSourceInfo) {
    }

    @Override
    public final void onVideoBitrateChanged(String videoId, VideoBitrate videoBitrate, int flag) {
    }

    @Override
    public final void onPreRenderSessionMissed(String videoId) {
    }

    @Override
    public final void onPreRenderReady(String videoId) {
        PreRenderListenerHelper.attachPreRender(this, videoId);
    }
}
