/*
 * Receives player lifecycle events. It writes a log line under one fixed tag for buffering, pause,
 * resume, playing, stop and release, and hands pre-render readiness to PreRenderHelper. Every
 * other callback has an empty body. The only state it holds is the host given at construction.
 */
package app.ui;

import android.view.Surface;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Player event listener that logs playback state changes of the highlight music player.
 */
public final class LivePlayerListener implements PlayerEventListener2 {
    /**
     * This is set once in the constructor and never reassigned.
     */
    public final FragmentHolder5 host;

    public LivePlayerListener(FragmentHolder5 host) {
        this.host = host;
    }

    /**
     * Bitrate, speed and frame-render notifications are accepted and ignored.
     */
    @Override
    public void onVideoBitrateChanged(String s, VideoBitrate2 bitrate, int i) {
    }

    @Override
    public void onSpeedChanged(String s, float f) {
    }

    @Override
    public void onFrameAboutToBeRendered(int i, long l, long l1, Map<String, ? extends Object> map) {
    }

    @Override
    public void onBuffering(String playerKey, boolean start, PlaybackInfo playerEvent) {
        // The start flag tells whether buffering began (true) or ended (false). Both cases are
        // logged the same way.
        LiveLogger.log("LiveHighlightMusicPlayerController",
                "listener onBuffering: " + playerKey + ", start: " + start);
    }

    /**
     * Buffer progress and load completion are not logged.
     */
    @Override
    public void onBufferedPercent(String s, long l, int i) {
    }

    @Override
    public void onBufferedTimeMs(String s, long l) {
    }

    @Override
    public void onCompleteLoaded(String s, boolean b) {
    }

    @Override
    public void onVideoSecondFrame(String s) {
    }

    @Override
    public void onPlayerReset() {
    }

    @Override
    public void onCrosstalkHappened(String s, List<PlayErrorCrossTalkedUrl2> list) {
    }

    @Override
    public void onRenderFirstFrame(String s, FirstFrameInfo firstFrameInfo) {
    }

    @Override
    public void onLiveRenderFirstFrame(String s, FirstFrameInfo firstFrameInfo) {
    }

    /**
     * Prepare, prepared and start events are ignored. Logging covers pause, resume, playing, stop
     * and release.
     */
    @Override
    public void onPlayPrepare(String playerKey) {
    }

    @Override
    public void onPlayPrepared(String playerKey) {
    }

    @Override
    public void onPlayStart(String playerKey) {
    }

    @Override
    public void onPlayPause(String playerKey) {
        // Only the player key is logged here, with no position, because this callback carries no
        // event object.
        LiveLogger.log("LiveHighlightMusicPlayerController",
                "listener onPlayPause: " + playerKey + ", ");
    }

    @Override
    public void onPausePlay(String key, PlaybackInfo event) {
        // A null event logs as "null" through string concatenation, for example
        // "playerEvent?.currentPosition: null", instead of failing.
        Long posValue = event != null ? event.currentPosition : null;
        Long tsValue = event != null ? event.currentTimeMillis : null;
        LiveLogger.log("LiveHighlightMusicPlayerController",
                "listener onPausePlay: " + key + ", " +
                        "playerEvent?.currentPosition: " + posValue + ", " +
                        "playerEvent?.currentTimeMillis: " + tsValue);
    }

    @Override
    public void onResumePlay(String key, PlaybackInfo event) {
        // This uses the same null-tolerant extraction as onPausePlay, so a resume with no event
        // still produces a line.
        Long posValue = event != null ? event.currentPosition : null;
        Long tsValue = event != null ? event.currentTimeMillis : null;
        LiveLogger.log("LiveHighlightMusicPlayerController",
                "listener onResumePlay: " + key + ", " +
                        "playerEvent?.currentPosition: " + posValue + ", " +
                        "playerEvent?.currentTimeMillis: " + tsValue);
    }

    @Override
    public void onPreparePlay(String s, PlaybackInfo playerEvent) {
    }

    @Override
    public void onPlaying(String playerKey, PlaybackInfo event) {
        // This runs the same extraction for the playing state, so position and timestamp appear in
        // the log when the event is present.
        Long posValue = event != null ? event.currentPosition : null;
        Long tsValue = event != null ? event.currentTimeMillis : null;
        LiveLogger.log("LiveHighlightMusicPlayerController",
                "listener onPlaying: " + playerKey + ", " +
                        "playerEvent?.currentPosition: " + posValue + ", " +
                        "playerEvent?.currentTimeMillis: " + tsValue);
    }

    @Override
    public void onPlayProgressChange(String key, long position, long duration) {
    }

    @Override
    public void onPlayStop(String playerKey, JSONObject extra, PlaybackInfo playerEvent) {
        Long posValue = playerEvent != null ? playerEvent.currentPosition : null;
        Long tsValue = playerEvent != null ? playerEvent.currentTimeMillis : null;
        // This message begins with a comma and space, unlike the other lines. Log searches for
        // this event must allow for that prefix.
        LiveLogger.log("LiveHighlightMusicPlayerController",
                ", listener onPlayStop: " + playerKey + ", " +
                        "playerEvent?.currentPosition: " + posValue + ", " +
                        "playerEvent?.currentTimeMillis: " + tsValue);
    }

    @Override
    public void onPlayRelease(String playerKey) {
        // The char ',' is concatenated as text, so the line ends with a comma after the key.
        LiveLogger.log("LiveHighlightMusicPlayerController", "listener onPlayRelease: " + playerKey + ',');
    }

    /**
     * Failures and retries pass through without a log line.
     */
    @Override
    public void onPlayFailed(String s, PlayError playError, PlaybackInfo playerEvent) {
    }

    @Override
    public void onPlayerEvent(String s, JSONObject jsonObject) {
    }

    @Override
    public void onPlayerInternalEvent(String s, int i, JSONObject jsonObject) {
    }

    /**
     * Completion events, including the first completion, are not logged.
     */
    @Override
    public void onPlayCompleted(String s, int i) {
    }

    @Override
    public void onPlayCompletedFirstTime(String s, PlaybackInfo playerEvent) {
    }

    @Override
    public void onVideoSizeChanged(String s, int w, int h) {
    }

    @Override
    public void onVideoInfo(PlayerInfo3 videoInfo) {
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
    }

    @Override
    public void onLoopPlay(String s, int i) {
    }

    @Override
    public void onSeekEnd(String s, boolean b) {
    }

    @Override
    public void onRetryOnError(String s, PlayError playError) {
    }

    @Override
    public void onSeekStart(String s, int i, float v) {
    }

    @Override
    public void onSourceChanged(PlaybackState2 playbackState) {
    }

    @Override
    public void onPlayerMessage(PlayerMessage message) {
    }

    @Override
    public void onExtraInfo(JSONObject jsonObject) {
    }

    @Override
    public void onPreRenderReady(String key) {
        // Pre-render readiness is the only event handed on. This listener and the key go to
        // PreRenderHelper.
        PreRenderHelper.attachPreRender(this, key);
    }

    @Override
    public void onPreRenderSessionMissed(String s) {
    }

    @Override
    public void onMaskInfoCallback(String s, MaskInfo2 maskInfo) {
    }

    /**
     * Decoder buffering is ignored, unlike onBuffering, which logs.
     */
    @Override
    public void onDecoderBuffering(String s, boolean b, PlaybackInfo playerEvent) {
    }

    /**
     * This is distinct from onPlayStop, which logs. This stop callback does nothing.
     */
    @Override
    public void onStopPlay(String playerKey) {
    }
}
