/*
 * Bridges the player's detailed event listener to the simpler PlayerCallback held by a
 * PlayerController. Five events are forwarded: playing, video size change, progress, prepare and
 * completion. Each drops the video id and extra info and passes on only the values the callback
 * takes. The callback field is read fresh on every event and skipped while null, so the controller
 * may attach or clear it between events. Pre-render readiness goes to PlayerEventListenerDefaults,
 * and all other events are ignored.
 */
package app.ui;

import android.view.Surface;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PlayerEventAdapter implements PlayerEventListener {
    public final PlayerController player;

    public PlayerEventAdapter(PlayerController player) {
        this.player = player;
    }

    @Override
    public void onPlaying(String vid, PlayInfo playInfo) {
        // The field is read into a local once, so the null check and the call use the same
        // reference even if the controller's field changes in between.
        PlayerCallback d = player.callback;
        if (d != null) {
            d.onPlaying();
        }
    }

    @Override
    public void onVideoSizeChanged(String vid, int width, int height) {
        PlayerCallback d = player.callback;
        if (d != null) {
            d.onVideoSizeChanged(width, height);
        }
    }

    @Override
    public void onPlayProgressChange(String vid, long currentPosition, long duration) {
        PlayerCallback d = player.callback;
        if (d != null) {
            // currentPosition and duration pass through as given, with no clamping or conversion.
            d.onProgressChanged(currentPosition, duration);
        }
    }

    @Override
    public void onPlayPrepare(String vid) {
        PlayerCallback d = player.callback;
        if (d != null) {
            // This is driven by onPlayPrepare. Because onPlayPrepared below does nothing, the
            // callback's onPrepared sees only the first of the two events.
            d.onPrepared();
        }
    }

    @Override
    public void onPlayCompleted(String vid, int loopCount) {
        PlayerCallback d = player.callback;
        if (d != null) {
            // loopCount is not passed on, so the callback cannot tell one completion from another.
            d.onCompletion();
        }
    }

    /**
     * From here on the handlers are empty, so failures, pauses, stops, seeks and buffering changes
     * never reach the controller's callback.
     */
    @Override public void onIdle() { }
    @Override public void onVideoSecondFrame(String vid) { }
    @Override public void onPreRenderSessionMissed(String vid) { }
    @Override public void onPlayFailed(String vid, PlayError error, PlayInfo playInfo) { }
    @Override public void onCompleteLoaded(String vid, boolean isFirstTime) { }
    @Override public void onPlayPrepared(String vid) { }
    @Override public void onPlayStop(String vid, JSONObject result, PlayInfo playInfo) { }
    @Override public void onPlayPause(String vid) { }
    @Override public void onPlayRelease(String vid) { }
    @Override public void onPlayerInternalEvent(String vid, int eventType, JSONObject extra) { }
    @Override public void onPausePlay(String vid, PlayInfo playInfo) { }
    @Override public void onStopPlay(String vid) { }
    @Override public void onResumePlay(String vid, PlayInfo playInfo) { }
    @Override public void onSourceChanged(String vid) { }
    @Override public void onNetworkState(String vid, JSONObject result) { }
    /**
     * Delegates to a shared default implementation with this adapter as the receiver. It is the
     * one event handled outside the callback.
     */
    @Override public void onPreRenderReady(String vid) {
        PlayerEventListenerDefaults.onPreRenderReady(this, vid);
    }
    @Override public void onTrackChanged(ErrorInfo errorInfo) { }
    @Override public void onSeekStart(String vid, int seekType, float from) { }
    @Override public void onSeekEnd(String vid, boolean seekResult) { }
    @Override public void onRenderFirstFrame(String vid, FirstFrameInfo firstFrameInfo) { }
    @Override public void onVideoBitrateChanged(String vid, VideoBitrate videoBitrate, int mediaType) { }
    @Override public void onDecoderBuffering(String vid, boolean isBuffering, PlayInfo playInfo) { }
    @Override public void onBuffering(String vid, boolean isBuffering, PlayInfo playInfo) { }
    @Override public void onBufferedPercent(String vid, long totalDTS, int progress) { }
    @Override public void onSpeedChanged(String vid, float speed) { }
    @Override public void onLoopPlay(String vid, int loopCount) { }
    @Override public void onLiveRenderFirstFrame(String vid, FirstFrameInfo firstFrameInfo) { }
    @Override public void onBufferedTimeMs(String vid, long bufferedMs) { }
    @Override public void onPreparePlay(String vid, PlayInfo playInfo) { }
    @Override public void onPlayCompletedFirstTime(String vid, PlayInfo playInfo) { }
    @Override public void onRetryOnError(String vid, PlayError error) { }
    @Override public void onDataSource(DataSourceInfo dataSourceInfo) { }
    @Override public void onSurfaceChanged(Surface surface) { }
    @Override public void onFrameAboutToBeRendered(int mediaType, long pts, long index, Map extras) { }
    @Override public void onLoadInfo(NetworkState networkState) { }
    @Override public void onCrosstalkHappened(String vid, List crosstalkInfos) { }
    @Override public void onMaskInfoCallback(String vid, MaskInfo maskInfo) { }
    @Override public void onConfigUpdate(JSONObject configInfo) { }
}
