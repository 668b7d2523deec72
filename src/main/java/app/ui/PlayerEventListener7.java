/*
 * Player event listener created for a TouchOverlayComponent. Of all its callbacks, only
 * onPreRenderReady does work: it hands this listener and the pre-render id to
 * PreRenderListenerHelper.attachPreRender. The other callbacks have empty bodies or hold only a
 * label comment.
 */
package app.ui;

import android.view.Surface;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PlayerEventListener7 implements PlayerEventListener13 {

    /**
     * Set once in the constructor and never reassigned.
     */
    public final TouchOverlayComponent host;

    public PlayerEventListener7(TouchOverlayComponent host) {
        this.host = host;
    }

    @Override
    public void onSourceChanged(String playerId) {

    }

    @Override
    public void onVideoSizeChanged(String playerId, int width, int height) {
        if (width > 0 && height > 0) {
        }
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onPlayCompleted(String playerId, int completed) {
        // 播放完成
    }

    @Override
    public void onPlayProgressChange(String playerId, long position, long duration) {
        // 播放进度变化
    }

    @Override
    public void onSeekStart(String playerId, int position, float target) {
        // seek开始
    }

    @Override
    public void onSeekEnd(String playerId, boolean success) {
        // seek结束
    }

    @Override
    public void onBufferedPercent(String playerId, long size, int percent) {
        // 缓冲百分比
    }

    @Override
    public void onSpeedChanged(String playerId, float speed) {

    }

    @Override
    public void onBuffering(String playerId, boolean isPause, PlaybackInfo status) {
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
    }

    @Override
    public void onPausePlay(String playerId, PlaybackInfo playbackInfo) {
        // 暂停播放
    }

    @Override
    public void onResumePlay(String playerId, PlaybackInfo playbackInfo) {
        // 恢复播放
    }

    @Override
    public void onStopPlay(String playerId) {
        // 停止播放
    }

    @Override
    public void onPlaying(String playerId, PlaybackInfo status) {
        // 播放中
    }

    @Override
    public void onInfo(JSONObject info) {

    }

    @Override
    public void onPreparePlay(String playerId, PlaybackInfo status) {
    }

    @Override
    public void onVideoBitrateChanged(String playerId, VideoBitrate2 bitrate, int format) {

    }

    @Override
    public void onBufferedTimeMs(String playerId, long bufferedTimeMs) {

    }

    @Override
    public void onPlayerInternalEvent(String playerId, int eventType, JSONObject params) {
    }

    @Override
    public void onEvent(String playerId, JSONObject event) {

    }

    @Override
    public void onNetworkStateChanged(PlayerInfo2 info) {
    }

    @Override
    public void onSessionUpdate(PlayerSession session) {
    }

    @Override
    public void onRetryOnError(String uri, PlayError error) {

    }

    @Override
    public void onPlayPrepare(String msId) {

    }

    @Override
    public void onPlayPrepared(String msId) {

    }

    @Override
    public void onPlayPause(String playerId) {

    }

    @Override
    public void onPlayRelease(String playerId) {

    }

    @Override
    public void onPlayStop(String playerId, JSONObject info, PlaybackInfo status) {

    }

    @Override
    public void onPlayFailed(String playerId, PlayError error, PlaybackInfo status) {

    }

    @Override
    public void onPlayCompletedFirstTime(String playerId, PlaybackInfo status) {
    }

    @Override
    public void onRenderFirstFrame(String playerId, FirstFrameInfo firstFrameInfo) {
    }

    @Override
    public void onLiveRenderFirstFrame(String playerId, FirstFrameInfo firstFrameInfo) {
    }

    @Override
    public void onLoopPlay(String playerId, int loopCount) {
    }

    @Override
    public void onVideoSecondFrame(String playerId) {
    }

    @Override
    public void onFrameAboutToBeRendered(int index, long presentationTimeUs, long renderTime, Map rateInfo) {
    }

    @Override
    public void onCompleteLoaded(String playerId, boolean onLoopCompleted) {

    }

    @Override
    public void onCrosstalkHappened(String playerId, List info) {

    }

    @Override
    public void onDecoderBuffering(String playerId, boolean isPause, PlaybackInfo playbackInfo) {

    }

    @Override
    public void onDataSourceChanged(DataSourceInfo info) {

    }

    @Override
    public void onPreRenderReady(String mdlId) {
        // Passes the listener itself, not host, along with the id it received.
        PreRenderListenerHelper.attachPreRender(this, mdlId);
    }

    @Override
    public void onPreRenderSessionMissed(String mdlId) {
    }

    @Override
    public void onMaskInfoCallback(String playerId, MaskInfo maskInfo) {

    }
}
