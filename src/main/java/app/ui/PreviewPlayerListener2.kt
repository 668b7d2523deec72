/*
 * Reacts to player events for the profile record preview. When the video whose id is the
 * component's preview id completes and the owner still holds a play request, it plays that request
 * again, which gives a looping preview. It reads player and playRequest from the owning
 * ProfileRecordPreviewComponent, which creates and releases them, so looping stops once the owner
 * clears playRequest in releasePlayer. Pre-render readiness is handed to PreRenderListenerHelper,
 * and every other callback is empty.
 */
package app.ui

import android.view.Surface
import org.json.JSONObject

class PreviewPlayerListener2(private val owner: ProfileRecordPreviewComponent) : PlayerEventListener {

    override fun onPlayCompleted(vid: String?, progress: Int) {
        // 预览视频播放结束后重新播放，实现循环预览
        if (vid == "id_record_preview_video" && owner.playRequest != null) {
            // Reuses the same request object stored by startVideoPreview rather than building a
            // new one.
            owner.player.play(owner.playRequest)
        }
    }

    /**
     * Apart from onPreRenderReady, the callbacks from here on do nothing, so buffering, seeking,
     * errors and size changes have no effect on the preview.
     */
    override fun onPlayPrepare(vid: String?) {
    }

    override fun onPlayPrepared(vid: String?) {
    }

    override fun onPlayStartSignal(vid: String) {
    }

    override fun onPlayProgressChange(
        vid: String,
        position: Long,
        duration: Long
    ) {
    }

    /**
     * A failed preview is neither retried nor reported from this listener.
     */
    override fun onPlayFailed(
        vid: String,
        error: PlayResult,
        playbackInfo: PlaybackInfo
    ) {
    }

    override fun onPlayCompletedFirstTime(
        vid: String,
        playbackInfo: PlaybackInfo
    ) {
    }

    override fun onPlayerStateChanged(state: NetworkState?) {
    }

    override fun onResumePlay(
        vid: String,
        playbackInfo: PlaybackInfo
    ) {
    }

    override fun onPreparePlay(
        vid: String,
        playbackInfo: PlaybackInfo
    ) {
    }

    override fun onPlayPause(vid: String?) {
    }

    override fun onPausePlay(
        vid: String?,
        playbackInfo: PlaybackInfo?
    ) {
    }

    override fun onPlaying(
        vid: String?,
        playbackInfo: PlaybackInfo?
    ) {
    }

    override fun onStopPlay(vid: String) {
    }

    override fun onSeekStart(
        vid: String?,
        currentPosition: Int,
        seekPosition: Float
    ) {
    }

    override fun onSeekEnd(
        vid: String?,
        success: Boolean
    ) {
    }

    override fun onBuffering(
        vid: String?,
        buffering: Boolean,
        playbackInfo: PlaybackInfo
    ) {
    }

    override fun onDecoderBuffering(
        vid: String?,
        buffering: Boolean,
        playbackInfo: PlaybackInfo
    ) {
    }

    override fun onBufferedPercent(
        vid: String?,
        bufferedDurationMs: Long,
        bufferedPercent: Int
    ) {
    }

    override fun onVideoSizeChanged(
        vid: String?,
        width: Int,
        height: Int
    ) {
    }

    override fun onRenderFirstFrame(
        vid: String,
        params: FirstFrameInfo
    ) {
    }

    override fun onVideoSecondFrame(vid: String?) {
    }

    override fun onVideoModelReady(model: DataSourceInfo?) {
    }

    override fun onCompleteLoaded(
        vid: String?,
        bufferCompleted: Boolean
    ) {
    }

    /**
     * Looping is driven by onPlayCompleted, not by this callback, which stays empty.
     */
    override fun onLoopPlay(vid: String, loopCount: Int) {

    }

    override fun onRetryOnError(
        vid: String,
        error: PlayResult
    ) {
    }

    override fun onLiveRenderFirstFrame(
        vid: String?,
        firstFrameInfo: FirstFrameInfo?
    ) {
    }

    override fun onVideoBitrateChanged(
        vid: String?,
        oldBitrate: VideoBitrate2,
        newBitrate: Int
    ) {
    }

    override fun onPlayRelease(vid: String) {
    }

    override fun onMaskInfoCallback(
        vid: String,
        maskInfo: PlaceholderM6
    ) {
    }

    override fun onSurfaceChanged(surface: Surface?) {
    }

    override fun onCrosstalkHappened(
        vid: String,
        surfaces: List<Surface>
    ) {
    }

    override fun onBufferedTimeMs(
        vid: String,
        bufferedMs: Long
    ) {
    }

    override fun onPlayStop(
        vid: String?,
        info: JSONObject?,
        playbackInfo: PlaybackInfo?
    ) {
    }

    override fun onSpeedChanged(
        vid: String,
        oldSpeed: Float
    ) {
    }

    override fun onPlayerInternalEvent(
        vid: String?,
        eventType: Int,
        eventInfo: JSONObject?
    ) {
    }

    override fun onPlayerExtraInfo(
        vid: String?,
        extraInfo: JSONObject?
    ) {
    }

    override fun onPlayerInfo(playbackInfo: JSONObject?) {
    }

    override fun onGetPlayerConfig(configInfo: SsVideoEngineErrorInfo?) {
    }

    override fun onPreRenderReady(vid: String?) {
        // Passes this listener and the video id on, in the same way RepostCellPlayerListener does.
        PreRenderListenerHelper.attachPreRender(this, vid)
    }

    override fun onPreRenderSessionMissed(vid: String?) {
    }

    override fun onFrameAboutToBeRendered(
        callbackCount: Int,
        timeStamp: Long,
        duration: Long,
        params: Map<Any, Any>
    ) {
    }

    /**
     * A player reset leaves the owner's state untouched.
     */
    override fun onReset() {
    }
}
