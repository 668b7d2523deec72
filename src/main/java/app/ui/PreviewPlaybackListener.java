/*
 * Updates the web preview activity's views in response to player events. A pause swaps the play
 * and back buttons depending on whether the video container is visible. Buffering shows and
 * animates the advertiser footer and logs a lag event, and the first rendered frame hides the
 * footer again. Progress updates give the cover view a fraction bounded to 0..1. A
 * pre-render-ready event is forwarded to PreRenderHelper, and every other callback has an empty
 * body.
 */
package app.ui;

import android.view.Surface;

import com.ss.android.ugc.aweme.preview.WebPreviewActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PreviewPlaybackListener implements PlayerEventListener {
    /**
     * Every callback reads this activity's views and held values, so the activity must outlive the
     * listener's registration.
     */
    public final WebPreviewActivity activity;

    public PreviewPlaybackListener(WebPreviewActivity webPreviewActivity) {
        this.activity = webPreviewActivity;
    }

    @Override
    public void onPlayerReady(String videoId) { }

    @Override
    public void onPlayPause(String videoId) {
        // With the video container visible, the play button is hidden and the back button shown;
        // otherwise the reverse. PreviewToggleClickAction repeats the same check after switching
        // to the video container.
        if (ViewHelper2.isVisible(activity.getVideoContainer())) {
            ViewHelper2.hideView(activity.getPlayButton());
            ViewUtils2.setVisibility(0, activity.getBackButton());
        } else {
            ViewUtils2.setVisibility(0, activity.getPlayButton());
            ViewHelper2.hideView(activity.getBackButton());
        }
    }

    @Override
    public void onBuffering(String videoId, boolean isBuffering, PlaybackInfo playbackInfo) {
        // When buffering starts, the footer gets 0 (View.VISIBLE's value), its animation starts,
        // and one lag event is logged. The return skips the hide steps below.
        if (isBuffering) {
            ViewUtils2.updateVisibility((AdvertiserFooter) activity.advertiserFooter.getValue(), 0);
            ((AdvertiserFooter) activity.advertiserFooter.getValue()).startAnimation();
            // Report that the preview video is lagging
            TypedEventParams eventParams = new TypedEventParams();
            eventParams.putString("page_name", "web_preview");
            eventParams.putString("action_type", "show");
            // putInt takes the int before the name, which is the reverse of the putString order
            // above.
            eventParams.putInt(1, "has_video_lag_flag");
            EventLogger13.trackEventAll("mobile_preview_video_page", eventParams.params);
            return;
        }
        ((AdvertiserFooter) activity.advertiserFooter.getValue()).stopAnimation();
        ViewUtils2.updateVisibility((AdvertiserFooter) activity.advertiserFooter.getValue(), 8);
    }

    @Override
    public void onVideoInfoReady(PlayerInfo2 playerInfo) { }

    @Override
    public void onPlayProgressChange(String videoId, long position, long duration) {
        // Progress is ignored while the video container is hidden, so the cover view only tracks
        // playback in that mode.
        if (!ViewHelper2.isVisible(activity.getVideoContainer())) {
            return;
        }
        // A zero or negative duration would divide by zero or give a meaningless ratio, so such
        // updates are dropped.
        if (duration <= 0) {
            return;
        }
        // A negative position counts as 0. The division is done in float, so position 3000 of
        // duration 12000 gives 0.25 rather than integer 0, and the clamp call is given bounds 0
        // and 1.
        long positionMs = position < 0 ? 0 : position;
        float normalizedProgress = RangeUtils.clamp((float) positionMs / duration, 0.0F, 1.0F);
        ((ProgressView) activity.coverView.getValue()).setProgress(normalizedProgress);
    }

    @Override
    public void onRenderFirstFrame(String videoId, FirstFrameInfo firstFrameInfo) {
        ((AdvertiserFooter) activity.advertiserFooter.getValue()).stopAnimation();
        // These are the same steps as the end of buffering, so the footer's loading state clears
        // once the first frame renders, even if no buffering-end event arrives.
        ViewUtils2.updateVisibility((AdvertiserFooter) activity.advertiserFooter.getValue(), 8);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) { }

    @Override
    public void onPreRenderReady(String videoId) {
        PreRenderHelper.attachPreRender(this, videoId);
    }

    /**
     * From here on every callback has an empty body, so these events, including play failures,
     * completion and seeks, leave the preview UI unchanged.
     */
    @Override public void onPreRenderSessionMissed(String videoId) { }
    @Override public void onSpeedChanged(String videoId, float speed) { }
    @Override public void onVideoSecondFrame(String videoId) { }
    @Override public void onVideoSizeChanged(String videoId, int width, int height) { }
    @Override public void onVideoBitrateChanged(String videoId, VideoBitrate2 videoBitrate, int switchType) { }
    @Override public void onSubtitleInfo(PlaybackState2 state) { }
    @Override public void onBufferedPercent(String videoId, long position, int percent) { }
    @Override public void onBufferedTimeMs(String videoId, long bufferTime) { }
    @Override public void onStopPlay(String videoId) { }
    @Override public void onPreparePlay(String videoId, PlaybackInfo playbackInfo) { }
    @Override public void onPlayPrepare(String videoId) { }
    @Override public void onPlayPrepared(String videoId) { }
    @Override public void onPlaying(String videoId, PlaybackInfo playbackInfo) { }
    @Override public void onPausePlay(String videoId, PlaybackInfo playbackInfo) { }
    @Override public void onResumePlay(String videoId, PlaybackInfo playbackInfo) { }
    @Override public void onPlayCompleted(String videoId, int repeatCount) { }
    @Override public void onPlayCompletedFirstTime(String videoId, PlaybackInfo playbackInfo) { }
    @Override public void onPlayStop(String videoId, JSONObject json, PlaybackInfo playbackInfo) { }
    @Override public void onLoopPlay(String videoId, int loopCount) { }
    @Override public void onCompleteLoaded(String videoId, boolean isLoopPlay) { }
    @Override public void onPlayRelease(String videoId) { }
    @Override public void onPlayerDestroyed() { }
    @Override public void onPlayFailed(String videoId, PlayError error, PlaybackInfo playbackInfo) { }
    @Override public void onRetryOnError(String videoId, PlayError error) { }
    @Override public void onPlayerInternalEvent(String videoId, int eventType, JSONObject json) { }
    @Override public void onSeekStart(String videoId, int seekType, float position) { }
    @Override public void onSeekEnd(String videoId, boolean fromUser) { }
    @Override public void onPlayerLog(JSONObject json) { }
    @Override public void onPlayerEvent(String videoId, JSONObject json) { }
    @Override public void onFrameAboutToBeRendered(int frameNumber, long pts, long nanoTime, Map extra) { }
    @Override public void onDecoderBuffering(String videoId, boolean isBuffering, PlaybackInfo playbackInfo) { }
    @Override public void onPlayerStateChanged(PlayerInfo3 playerInfo) { }
    @Override public void onMaskInfoCallback(String videoId, MaskInfo2 maskInfo) { }
    @Override public void onCrosstalkHappened(String videoId, List data) { }
    @Override public void onLiveRenderFirstFrame(String videoId, FirstFrameInfo firstFrameInfo) { }
}
