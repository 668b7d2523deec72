/*
 * Player listener for the product page's live playback window; it keeps the window sized to the
 * video and tells it when playback is shown or hidden. onPlayFailed hides the window, and
 * onRenderFirstFrame sizes it from the preview stream and shows it. onResumePlay shows it,
 * onVideoSizeChanged resizes it, and onPreRenderReady defers to PlayerListenerDefaults. Every
 * other callback has an empty body. All state comes from the PdpLiveWindowManager passed in, and
 * its liveWindow and entranceBubble fields are null-checked before each use.
 */
package app.ui;

import android.view.Surface;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceBubble;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PlaybackVideoPreviewStreamData;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

/**
 * 直播回放窗口的播放回调：首帧和视频尺寸变化时调整窗口尺寸，
 * 播放失败、首帧渲染和恢复播放时通知窗口。
 */
public final class PlayerEventListener10 implements PlayerListener {
    /**
     * The manager's liveWindow and entranceBubble are read again on every callback, never cached
     * here, so changes the owner makes are picked up.
     */
    public final PdpLiveWindowManager windowManager;

    public PlayerEventListener10(PdpLiveWindowManager pdpLiveWindowManager) {
        windowManager = pdpLiveWindowManager;
    }

    /**
     * The empty callbacks only satisfy the PlayerListener interface; none of them touches the
     * window manager.
     */
    @Override
    public final void onSourceEvent(String sourceId) {}

    @Override
    public final void onEventData(PlayerEventData eventData) {}

    @Override
    public final void onSourceInfo(String sourceId, JSONObject info) {}

    @Override
    public final void onStatus(PlayerStatus status) {}

    @Override
    public final void onSurfaceChanged(Surface surface) {}

    @Override
    public final void onSnapshot(PlayerSnapshot snapshot) {}

    @Override
    public final void onInfo(JSONObject info) {}

    @Override
    public final void onBufferedPercent(String sourceId, long position, int percent) {}

    @Override
    public final void onBufferedTimeMs(String sourceId, long timeMs) {}

    @Override
    public final void onBuffering(String sourceId, boolean buffering, PlaySessionInfo sessionInfo) {}

    @Override
    public final void onCompleteLoaded(String sourceId, boolean loaded) {}

    @Override
    public final void onCrosstalkHappened(String sourceId, List players) {}

    @Override
    public final void onDecoderBuffering(String sourceId, boolean buffering, PlaySessionInfo sessionInfo) {}

    @Override
    public final void onFrameAboutToBeRendered(int frameType, long timestamp, long extraTimestamp, Map extras) {}

    @Override
    public final void onLiveRenderFirstFrame(String sourceId, FirstFrameInfo frameInfo) {}

    @Override
    public final void onLoopPlay(String sourceId, int loopCount) {}

    @Override
    public final void onMaskInfoCallback(String sourceId, MaskInfo maskInfo) {}

    @Override
    public final void onPausePlay(String sourceId, PlaySessionInfo sessionInfo) {}

    @Override
    public final void onPlayCompleted(String sourceId, int count) {}

    @Override
    public final void onPlayCompletedFirstTime(String sourceId, PlaySessionInfo sessionInfo) {}

    @Override
    public final void onPlayFailed(String sourceId, PlayerError error, PlaySessionInfo sessionInfo) {
        // On failure the attached live window, if any, is told it is hidden. Nothing is resized
        // and no retry starts here.
        LiveWindowCallback liveWindow = windowManager.liveWindow;
        if (liveWindow != null) {
            liveWindow.onHidden();
        }
    }

    @Override
    public final void onPlayPause(String sourceId) {}

    @Override
    public final void onPlayPrepare(String sourceId) {}

    @Override
    public final void onPlayPrepared(String sourceId) {}

    @Override
    public final void onPlayProgressChange(String sourceId, long position, long duration) {}

    @Override
    public final void onPlayRelease(String sourceId) {}

    @Override
    public final void onPlayStop(String sourceId, JSONObject info, PlaySessionInfo sessionInfo) {}

    @Override
    public final void onPlayerInternalEvent(String sourceId, int eventType, JSONObject data) {}

    @Override
    public final void onPlaying(String sourceId, PlaySessionInfo sessionInfo) {}

    @Override
    public final void onPreRenderReady(String sourceId) {
        // Unlike the empty callbacks, this one forwards to PlayerListenerDefaults, passing this
        // listener and the source id.
        PlayerListenerDefaults.onPreRenderReady(this, sourceId);
    }

    @Override
    public final void onPreRenderSessionMissed(String sourceId) {}

    @Override
    public final void onPreparePlay(String sourceId, PlaySessionInfo sessionInfo) {}

    @Override
    public final void onRenderFirstFrame(String sourceId, FirstFrameInfo frameInfo) {
        // 预览流带有合法宽高时按其调整窗口尺寸
        EntranceBubble bubble = windowManager.entranceBubble;
        // Each link is checked in turn. A missing bubble or preview stream skips sizing silently,
        // while a null or negative width or height logs the stream data.
        if (bubble != null) {
            PlaybackVideoPreviewStreamData previewStreamData = bubble.previewStreamData;
            if (previewStreamData != null) {
                Integer width = previewStreamData.width;
                // Zero passes this check, so a width of 0 with a height of 640 is still sent to
                // resizeWindow. A width of -1 or null logs a failure instead.
                if (width != null && width.intValue() >= 0) {
                    Integer height = previewStreamData.height;
                    if (height != null && height.intValue() >= 0) {
                        // The pair only carries the two values across; a 540 by 960 stream calls
                        // resizeWindow(540, 960).
                        Pair pair = new Pair<>(previewStreamData.width, previewStreamData.height);
                        windowManager.resizeWindow(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue());
                    } else {
                        PdpLog.log("PDP_LivePlayback getVideoSize failed " + previewStreamData);
                    }
                } else {
                    PdpLog.log("PDP_LivePlayback getVideoSize failed " + previewStreamData);
                }
            }
        }
        // The window is shown even when sizing was skipped or failed, because this step sits
        // outside the size checks.
        LiveWindowCallback liveWindow = windowManager.liveWindow;
        if (liveWindow != null) {
            liveWindow.onShown();
        }
    }

    @Override
    public final void onResumePlay(String sourceId, PlaySessionInfo sessionInfo) {
        // On resume the window is only shown; this path does not resize it.
        LiveWindowCallback liveWindow = windowManager.liveWindow;
        if (liveWindow != null) {
            liveWindow.onShown();
        }
    }

    @Override
    public final void onRetryOnError(String sourceId, PlayerError error) {}

    @Override
    public final void onSeekEnd(String sourceId, boolean success) {}

    @Override
    public final void onSeekStart(String sourceId, int position, float progress) {}

    @Override
    public final void onSpeedChanged(String sourceId, float speed) {}

    @Override
    public final void onStopPlay(String sourceId) {}

    @Override
    public final void onVideoBitrateChanged(String sourceId, VideoBitrateInfo bitrateInfo, int bitrate) {}

    @Override
    public final void onVideoSecondFrame(String sourceId) {}

    @Override
    public final void onVideoSizeChanged(String sourceId, int width, int height) {
        // Sizes reported here go to resizeWindow without any check, so unlike the first-frame
        // path, zero or negative values pass straight through.
        windowManager.resizeWindow(width, height);
    }

    @Override
    public final void onNotify() {}
}
