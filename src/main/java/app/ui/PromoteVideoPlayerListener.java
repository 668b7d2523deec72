/*
 * Reacts to playback events of a promote video widget by updating its timing fields and sending
 * golive reports. First-frame and error events go out through GoLiveReporter with the user-wait
 * and load stage durations. The end of buffering sends a block event, and pause and resume add up
 * playDuration from playStartTime. All state lives on the widget, so these callbacks share it with
 * the widget's own code.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteVideoWidget;
import com.bytedance.android.livesdk.livesetting.broadcast.LivePromoteGoLiveOptimizeSetting;

import java.util.Map;

public final class PromoteVideoPlayerListener implements PlayStateListener {

    public final LivePromoteVideoWidget widget;

    public PromoteVideoPlayerListener(LivePromoteVideoWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void onFirstFrame() {
        this.widget.firstFrameTime = System.currentTimeMillis();
        CoverView eu = this.widget.firstFrameView;
        if (eu != null) {
            // The first-frame cover is hidden now that the video shows a frame.
            LiveUtilsKt.setGone(eu);
        }
        this.widget.playStartTime = System.currentTimeMillis();
        Map<String, String> access$buildReportParams = this.widget.buildReportParams();
        GoLiveReporter.reportVideoPlay("0",
                this.widget.getStageDuration(this.widget.userWaitStage),
                this.widget.getStageDuration(this.widget.loadStage),
                "success",
                access$buildReportParams);
        // With video preloading enabled, playback that reaches a first frame before the widget's
        // first show is paused straight away.
        if (LivePromoteGoLiveOptimizeSetting.INSTANCE.enablePreloadVideo() && !this.widget.isFirstShown) {
            PromoteVideoPlayer gmh = this.widget.playerController;
            if (gmh != null) {
                gmh.pause();
            }
        }
    }

    @Override
    public final void onPlayStart(String str) {
        this.widget.firstFrameTime = System.currentTimeMillis();
    }

    @Override
    public final void onError(String str) {
        Map<String, String> access$buildReportParams = this.widget.buildReportParams();
        GoLiveReporter.reportVideoPlay(str,
                this.widget.getStageDuration(this.widget.userWaitStage),
                this.widget.getStageDuration(this.widget.loadStage),
                "retry_error",
                access$buildReportParams);
    }

    @Override
    public final void onPlayProgressChange(float f) {
    }

    @Override
    public final void onBuffering(boolean z) {
        if (z) {
            // The start of buffering only stamps blockStartTime; the matching end computes the
            // block duration, then resets the stamp to 0.
            this.widget.blockStartTime = System.currentTimeMillis();
            return;
        }
        Map<String, String> access$buildReportParams = this.widget.buildReportParams();
        long stageDuration = this.widget.getStageDuration(this.widget.blockStage);
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_golive_video_block");
        createEvent.putAllParams(access$buildReportParams);
        createEvent.putValue(stageDuration, "block_duration");
        createEvent.send();
        this.widget.blockStartTime = 0;
    }

    @Override
    public final void onPausePlay(String str) {
        // Time elapsed since the last start or resume is added to playDuration, clamped at 0 if
        // the clock went backwards; for example, start at 1000 and pause at 4000 adds 3000.
        long currentTimeMillis = System.currentTimeMillis() - this.widget.playStartTime;
        LivePromoteVideoWidget livePromoteVideoWidget = this.widget;
        if (currentTimeMillis < 0) {
            currentTimeMillis = 0;
        }
        livePromoteVideoWidget.playDuration += currentTimeMillis;
    }

    @Override
    public final void onResumePlay(String str) {
        // Resuming restarts the interval that the next pause will add.
        this.widget.playStartTime = System.currentTimeMillis();
    }

    @Override
    public final void onPlayCompleted(String str) {
    }

    @Override
    public final void onBufferedPercent(int i) {
    }
}
