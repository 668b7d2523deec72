/*
 * Static entry points, one for each player event, that take an OnUIPlayListener together with
 * event details such as a player name, PlaybackInfo, PlayError, FirstFrameInfo or JSON data. Each
 * dispatch method has an empty body, so a call has no effect and never touches the listener, and
 * getWrappedListener returns null for any input. The class holds no state, so callers may use
 * these methods in any order and from any thread.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PlayerEventDispatcher {

    /**
     * Nothing here reads listener, playerName or flag, so a null listener or a null name passes
     * without error.
     */
    public static void dispatchBuffering(OnUIPlayListener listener, String playerName, boolean flag) {

    }

    public static void dispatchBufferingState(OnUIPlayListener listener, boolean flag) {

    }

    /**
     * playedTimeMs and percent are not range-checked; any long and any int, negative ones
     * included, return with no effect.
     */
    public static void dispatchBufferedPercent(OnUIPlayListener listener, String playerName, long playedTimeMs, int percent) {

    }

    public static void dispatchBufferedTimeMs(OnUIPlayListener listener, String playerName, long playedTimeMs) {

    }

    public static void dispatchBufferingWithInfo(OnUIPlayListener listener, String playerName, boolean flag, PlaybackInfo playbackInfo) {

    }

    public static void dispatchCompleteLoaded(OnUIPlayListener listener, String playerName, boolean flag) {

    }

    public static void dispatchCrosstalkHappened(OnUIPlayListener listener, String playerName) {

    }

    /**
     * The raw List is never iterated or stored, so its element type and whether it is empty or
     * null do not matter.
     */
    public static void dispatchCrosstalkHappenedWithList(OnUIPlayListener listener, String playerName, List player) {

    }

    public static void dispatchDecoderBuffering(OnUIPlayListener listener, String playerName, boolean flag) {

    }

    public static void dispatchDecoderBufferingState(OnUIPlayListener listener, boolean flag) {

    }

    public static void dispatchDecoderBufferingWithInfo(OnUIPlayListener listener, String playerName, boolean flag, PlaybackInfo playbackInfo) {

    }

    /**
     * The int, both longs and the Map are ignored here; the Map is never read, so null is
     * accepted.
     */
    public static void dispatchFrameAboutToBeRendered(OnUIPlayListener listener, int playerName, long i, long j, Map data) {

    }

    public static void dispatchLiveRenderFirstFrame(OnUIPlayListener listener, String playerName, FirstFrameInfo firstFrameInfo) {

    }

    public static void dispatchLoopPlay(OnUIPlayListener listener, String playerName, int i) {

    }

    public static void dispatchMaskInfoCallback(OnUIPlayListener listener, String playerName, MaskInfo2 maskInfo) {

    }

    public static void dispatchPausePlay(OnUIPlayListener listener, String playerName) {

    }

    public static void dispatchPausePlayWithInfo(OnUIPlayListener listener, String playerName, PlaybackInfo playbackInfo) {

    }

    public static void dispatchPlayCompleted(OnUIPlayListener listener, String playerName) {

    }

    public static void dispatchPlayCompletedFirstTime(OnUIPlayListener listener, String playerName) {

    }

    public static void dispatchPlayCompletedFirstTimeWithInfo(OnUIPlayListener listener, String playerName, PlaybackInfo playbackInfo) {

    }

    public static void dispatchPlayCompletedWithCode(OnUIPlayListener listener, String playerName, int code) {

    }

    /**
     * The PlayError is neither thrown nor logged, so a failure passed through here has no visible
     * effect.
     */
    public static void dispatchPlayFailed(OnUIPlayListener listener, String playerName, PlayError playError) {

    }

    public static void dispatchPlayFailedWithInfo(OnUIPlayListener listener, String playerName, PlayError playError, PlaybackInfo playbackInfo) {

    }

    public static void dispatchPlayFailedOnly(OnUIPlayListener listener, PlayError playError) {

    }

    public static void dispatchPlayPause(OnUIPlayListener listener, String playerName) {

    }

    public static void dispatchPlayPrepare(OnUIPlayListener listener, String playerName) {

    }

    public static void dispatchPlayPrepared(OnUIPlayListener listener, String playerName) {

    }

    public static void dispatchPlayProgressChange(OnUIPlayListener listener, String playerName, long playedTimeMs, long j2) {

    }

    /**
     * Takes only a float progress with no player name, and values outside any range are neither
     * clamped nor rejected.
     */
    public static void dispatchPlayProgress(OnUIPlayListener listener, float progress) {

    }

    public static void dispatchPlayRelease(OnUIPlayListener listener, String playerName) {

    }

    /**
     * The JSONObject is not read, so a null or empty object is fine and no JSONException can come
     * from here.
     */
    public static void dispatchPlayStopWithJson(OnUIPlayListener listener, String playerName, JSONObject jSONObject) {

    }

    public static void dispatchPlayStop(OnUIPlayListener listener, String playerName) {

    }

    public static void dispatchPlayStopWithJsonInfo(OnUIPlayListener listener, String playerName, JSONObject jSONObject, PlaybackInfo playbackInfo) {

    }

    public static void dispatchPlayStopFlag(OnUIPlayListener listener, String playerName, boolean flag) {

    }

    /**
     * internalCode and data are ignored, with no branching on the code, so unknown codes behave
     * the same as known ones.
     */
    public static void dispatchPlayerInternalEvent(OnUIPlayListener listener, String playerName, int internalCode, JSONObject data) {

    }

    public static void dispatchPlaying(OnUIPlayListener listener, String playerName) {

    }

    public static void dispatchPlayingWithInfo(OnUIPlayListener listenerImpl, String playerName, PlaybackInfo playbackInfo) {

    }

    public static void dispatchPreRenderSessionMissed(OnUIPlayListener listener, String playerName) {

    }

    public static void dispatchPreparePlay(OnUIPlayListener listener, String playerName) {

    }

    public static void dispatchPreparePlayWithInfo(OnUIPlayListener listener, String playerName, PlaybackInfo playbackInfo) {

    }

    public static void dispatchRenderFirstFrame(OnUIPlayListener listener, String playerName, FirstFrameInfo firstFrameInfo) {

    }

    public static void dispatchRenderFirstFrameOnly(OnUIPlayListener listener, FirstFrameInfo firstFrameInfo) {

    }

    public static void dispatchRenderFirstFrameFromResume(OnUIPlayListener listener, String playerName) {

    }

    /**
     * Takes no player name, only a PlaybackInfo, which is not read.
     */
    public static void dispatchRenderReady(OnUIPlayListener listener, PlaybackInfo playbackInfo) {

    }

    public static void dispatchPlayStart(OnUIPlayListener listener, String playerName) {

    }

    public static void dispatchResumePlayWithInfo(OnUIPlayListener listener, String playerName, PlaybackInfo playbackInfo) {

    }

    public static void dispatchRetryOnError(OnUIPlayListener listener, String playerName, PlayError playError) {

    }

    public static void dispatchRetryOnErrorOnly(OnUIPlayListener listenerImpl, PlayError playError) {

    }

    public static void dispatchSeekEnd(OnUIPlayListener listener, String playerName, boolean flag) {

    }

    /**
     * The int and the float are unused, so no seek value is checked.
     */
    public static void dispatchSeekStart(OnUIPlayListener listener, String playerName, int i, float f) {

    }

    /**
     * A speedScale of zero or below goes through without any check, because the body does nothing.
     */
    public static void dispatchSpeedChanged(OnUIPlayListener listenerImpl, String playerName, float speedScale) {

    }

    public static void dispatchStopPlay(OnUIPlayListener listenerImpl, String playerName) {

    }

    public static void dispatchVideoBitrateChanged(OnUIPlayListener listener, String playerName, VideoBitrate2 videoBitrate, int i) {

    }

    public static void dispatchVideoSecondFrame(OnUIPlayListener listener, String playerName) {

    }

    /**
     * Both ints are ignored, so zero or negative values cause no error.
     */
    public static void dispatchVideoSizeChanged(OnUIPlayListener listener, String playerName, int i, int j) {

    }

    /**
     * Returns null for every input, so callers have to null-check the result before they use it as
     * a listener.
     */
    public static OnUIPlayListener getWrappedListener(OnUIPlayListener listener) {
        return null;
    }
}
