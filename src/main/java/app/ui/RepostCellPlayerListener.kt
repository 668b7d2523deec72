/*
 * Keeps one repost timeline cell in step with its player, and acts on an event only when its video
 * id equals the aid of the cell's item aweme. The cell's muted flag from its view model is
 * re-applied to the renderer on both prepare callbacks and on the first rendered frame. The first
 * frame also hides the cover and placeholder, and progress updates store the played fraction on
 * the cell. Pre-render readiness goes to PreRenderListenerHelper, and every other callback is
 * empty.
 */
package app.ui

import android.view.Surface
import com.ss.android.ugc.aweme.upvote.detail.reposttab.timeline.RepostTimelineListCell
import org.json.JSONObject

class RepostCellPlayerListener(
    private val cell: RepostTimelineListCell
): PlayerEventListener {

    override fun onPlayPrepare(vid: String?) {
        // If the item or its aweme is null, the aid is null, so a null vid passes this check while
        // any non-null vid returns.
        if (vid != cell.item?.aweme?.aid) return
        // With a null player or renderer the call is skipped; the same mute choice is made again
        // in onPreparePlay and onRenderFirstFrame.
        if (cell.viewModel.state.muted) {
            cell.player?.renderer?.mute()
        } else {
            cell.player?.renderer?.unmute()
        }
    }

    override fun onPreparePlay(vid: String, playbackInfo: PlaybackInfo) {
        if (vid != cell.item?.aweme?.aid) return
        if (cell.viewModel.state.muted) {
            cell.player?.renderer?.mute()
        } else {
            cell.player?.renderer?.unmute()
        }
    }

    override fun onRenderFirstFrame(
        vid: String,
        firstFrameInfo: FirstFrameInfo
    ) {
        if (vid != cell.item?.aweme?.aid) return
        // Cover and placeholder stay visible until the first frame of this cell's video is drawn;
        // nothing in this listener shows them again.
        ViewVisibilityUtils.hide(cell.coverView)
        ViewVisibilityUtils.hide(cell.placeholderHolder.value)
        if (cell.viewModel.state.muted) {
            cell.player?.renderer?.mute()
        } else {
            cell.player?.renderer?.unmute()
        }
    }

    override fun onPlayProgressChange(vid: String, position: Long, duration: Long) {
        if (vid != cell.item?.aweme?.aid) return
        // Fraction of the video played: 3000 ms of 12000 ms gives 0.25. Float division means a
        // zero duration yields NaN or Infinity rather than an exception.
        cell.progress = position.toFloat() / duration.toFloat()
    }

    /**
     * Failures change nothing on the cell, so the cover and placeholder keep their current
     * visibility.
     */
    override fun onPlayFailed(
        vid: String,
        playResult: PlayResult,
        playbackInfo: PlaybackInfo
    ) {
    }

    override fun onPlayRelease(vid: String) {
    }

    /**
     * Completion neither resets progress nor restarts playback here.
     */
    override fun onPlayCompleted(videoId: String?, loopCount: Int) {
    }

    override fun onPlayStartSignal(vid: String) {

    }

    override fun onCrosstalkHappened(vid: String, audioSurface: List<Surface>) {

    }

    override fun onSpeedChanged(vid: String, speed: Float) {

    }

    override fun onFrameAboutToBeRendered(
        callbackCount: Int,
        timeStamp: Long,
        duration: Long,
        params: Map<Any, Any>
    ) {

    }

    override fun onVideoSecondFrame(vid: String?) {

    }

    override fun onMaskInfoCallback(vid: String, info: PlaceholderM6) {

    }

    override fun onPreRenderReady(videoId: String?) {
        // Same hand-off as PreviewPlayerListener2.onPreRenderReady.
        PreRenderListenerHelper.attachPreRender(this, videoId)
    }

    override fun onPreRenderSessionMissed(videoId: String?) {
    }

    override fun onVideoModelReady(videoModel: DataSourceInfo?) {
    }

    override fun onPlayStop(
        vid: String?,
        info: JSONObject?,
        playbackInfo: PlaybackInfo?
    ) {
    }

    override fun onPlayerStateChanged(state: NetworkState?) {
    }

    override fun onBuffering(
        vid: String?,
        isBuffering: Boolean,
        playbackInfo: PlaybackInfo
    ) {
    }

    override fun onDecoderBuffering(
        vid: String?,
        isBuffering: Boolean,
        playbackInfo: PlaybackInfo
    ) {
    }

    override fun onSurfaceChanged(surface: Surface?) {
    }

    override fun onPlayerInfo(info: JSONObject?) {
    }

    override fun onGetPlayerConfig(errorInfo: SsVideoEngineErrorInfo?) {
    }

    override fun onVideoSizeChanged(
        vid: String?,
        videoWidth: Int,
        videoHeight: Int
    ) {
    }

    /**
     * Pausing leaves progress and mute state as they were.
     */
    override fun onPlayPause(vid: String?) {

    }

    override fun onStopPlay(videoId: String) {

    }

    override fun onPlayPrepared(vid: String?) {

    }

    override fun onVideoBitrateChanged(
        vid: String?,
        bitrate: VideoBitrate2,
        newBitrate: Int
    ) {

    }

    override fun onPausePlay(vid: String?, playbackInfo: PlaybackInfo?) {

    }

    override fun onPlaying(vid: String?, playbackInfo: PlaybackInfo?) {

    }

    override fun onReset() {

    }

    override fun onSeekEnd(vid: String?, success: Boolean) {

    }

    override fun onBufferedTimeMs(vid: String, bufferedMs: Long) {

    }

    override fun onBufferedPercent(
        videoId: String?,
        bufferedDuration: Long,
        bufferedPercent: Int
    ) {

    }

    override fun onResumePlay(vid: String, playbackInfo: PlaybackInfo) {

    }

    override fun onRetryOnError(vid: String, error: PlayResult) {

    }

    override fun onPlayCompletedFirstTime(lastVid: String, playbackInfo: PlaybackInfo) {

    }

    override fun onCompleteLoaded(videoId: String?, isFullyBuffered: Boolean) {

    }

    override fun onSeekStart(vid: String?, currentPosition: Int, seekPosition: Float) {

    }

    override fun onPlayerInternalEvent(
        vid: String?,
        type: Int,
        datas: JSONObject?
    ) {
    }

    override fun onPlayerExtraInfo(vid: String?, extraInfo: JSONObject?) {
    }

    override fun onLoopPlay(vid: String, loopCount: Int) {
    }

    override fun onLiveRenderFirstFrame(vid: String?, firstFrameInfo: FirstFrameInfo?) {

    }

}
