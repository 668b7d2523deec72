/*
 * A frame layout that hosts a feed video and reacts to playback callbacks from the player SDK.
 * bindVideo swaps in a fresh PlayerViewChannel holding the video, config and type, then binds the
 * video layout, the gesture layout and a newly built overlay to this view and its coroutine scope.
 * Callbacks that carry a source id are checked against playerChannel.sourceId and dropped on
 * mismatch, so events from a previous video cannot change the current channel. The matching ones
 * write buffering, buffered percent, play/pause and progress into the channel's state flows, and
 * the remaining overloads defer to the interface defaults.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class FeedPlayerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    OnUIPlayListener {

    var player: VideoPlayerCallback? = null
    private var videoLayoutCache: PlayerVideoLayout? = null
    private var gestureLayoutCache: PlayerOverlayGestureLayout? = null
    private var overlayLayoutContainerCache: FrameLayout? = null
    var overlayLayout: OverlayLayout? = null
    private val eventListeners = mutableListOf<VideoPlayerEventListener>()
    /**
     * Coroutines launched here run on Dispatchers.IO; because the parent is a plain Job rather
     * than a SupervisorJob, an exception in one launched child cancels the scope and later
     * launches do not run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * Replaced, not mutated, on every bindVideo, so any code holding the old instance keeps seeing
     * the previous video's state.
     */
    var playerChannel = PlayerViewChannel()

    init {
        // Inflates R.layout.djt directly into this view; the get*Layout lookups below depend on
        // the ids it provides.
        ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.djt, this, true)
    }

    fun bindVideo(video: Video?, type: Int, config: VideoPlayerViewConfig?) {
        // The channel is swapped before the layouts are bound, so the bind calls below run against
        // the new video's channel rather than the previous one.
        playerChannel = PlayerViewChannel(video = video, config = config, type = MutableStateFlow(type))
        getVideoLayout()?.bind(this, scope)
        getGestureLayout()?.bind(this, scope)
        initOverlayLayout(type)
        // 新视频绑定后进入缓冲状态，直到首帧渲染
        scope.launch {
            // Set from a coroutine, so the flag flips after bindVideo has already returned, not
            // synchronously with the bind.
            playerChannel.isBuffering.value = true
        }
    }

    fun initOverlayLayout(type: Int) {
        // The type decides the overlay class; the same type value is also stored in the channel by
        // bindVideo.
        val layout: BaseOverlayLayout = if (OverlayTypeUtils.useAlternateOverlay(type)) {
            AlternateOverlayLayout(context)
        } else {
            DefaultOverlayLayout(context)
        }
        layout.setClipChildren(false)
        layout.setClipToPadding(false)
        layout.bind(this, scope)
        val overlayLayoutContainer = getOverlayLayoutContainer()
        if (overlayLayoutContainer != null) {
            // Clearing the container first keeps a single overlay in it when initOverlayLayout
            // runs again for another video; without it, overlays from earlier binds would stack.
            ViewUtils.removeAllViews(overlayLayoutContainer)
        }
        // If the container lookup returns null, the new overlay is still bound and stored in
        // overlayLayout but is never attached to the view tree.
        getOverlayLayoutContainer()?.addView(layout)
        overlayLayout = layout
    }

    /**
     * Converts the stored percentage back to a position in the units getDuration returns, e.g. a
     * duration of 20000 with progress 25 gives 20000 * 25 / 100 = 5000.
     */
    fun getCurrentDuration(): Int {
        val duration = playerChannel.getDuration()
        val progress = playerChannel.progress.value
        return (duration * progress / 100f).toInt()
    }

    fun getCurrentSourceID(): String = playerChannel.sourceId

    /**
     * Looks the view up once and caches it; a null result is not cached, so the lookup is repeated
     * on the next call.
     */
    fun getGestureLayout(): PlayerOverlayGestureLayout? {
        var view = gestureLayoutCache
        if (view == null) {
            view = findViewById(R.id.if_)
            gestureLayoutCache = view
        }
        return view
    }

    /**
     * Overrides the cached lookup, so later getGestureLayout calls return this value instead of
     * searching the inflated tree.
     */
    fun setGestureLayout(layout: PlayerOverlayGestureLayout?) {
        gestureLayoutCache = layout
    }

    /**
     * Same lazy lookup-and-cache pattern as getGestureLayout, for the container that holds the
     * overlay.
     */
    fun getOverlayLayoutContainer(): FrameLayout? {
        var view = overlayLayoutContainerCache
        if (view == null) {
            view = findViewById(R.id.pa2)
            overlayLayoutContainerCache = view
        }
        return view
    }

    fun setOverlayLayoutContainer(layout: FrameLayout?) {
        overlayLayoutContainerCache = layout
    }

    /**
     * Same lazy lookup-and-cache pattern; getTextureView and bindVideo both go through it.
     */
    fun getVideoLayout(): PlayerVideoLayout? {
        var view = videoLayoutCache
        if (view == null) {
            view = findViewById(R.id.video_layout)
            videoLayoutCache = view
        }
        return view
    }

    fun setVideoLayout(layout: PlayerVideoLayout?) {
        videoLayoutCache = layout
    }

    fun setIsFadingMode(isFading: Boolean) {
        playerChannel.isFading.value = isFading
    }

    fun getTextureView(): TextureView? {
        return getVideoLayout()?.getTextureView()
    }

    override fun getWrapperedListener(): OnUIPlayListener {
        return super.getWrapperedListener()
    }

    /**
     * Only updates the channel for the current source; the played duration is ignored.
     */
    override fun onBufferedPercent(sourceId: String, playedDurationMs: Long, percent: Int) {
        if (sourceId != playerChannel.sourceId) return
        // 更新缓冲进度
        playerChannel.bufferedPercent.value = percent
    }

    override fun onBufferedTimeMs(sourceId: String, timeMs: Long) {
        // This overload and the other overloads below that only call super add no behaviour of
        // their own; only the overloads with a body beyond super act on the channel.
        super.onBufferedTimeMs(sourceId, timeMs)
    }

    /**
     * Both this and the decoder-level onDecoderBuffering write the same isBuffering flag, so
     * whichever reports last wins.
     */
    override fun onBuffering(sourceId: String, buffering: Boolean) {
        if (sourceId != playerChannel.sourceId) return
        playerChannel.isBuffering.value = buffering
    }

    override fun onBuffering(sourceId: String, bufferring: Boolean, playInfo: PlayInfo) {
        super.onBuffering(sourceId, bufferring, playInfo)
    }

    override fun onBuffering(buffering: Boolean) {
        super.onBuffering(buffering)
    }

    override fun onCompleteLoaded(sourceId: String, loadType: Boolean) {
        super.onCompleteLoaded(sourceId, loadType)
    }

    override fun onCrosstalkHappened(sourceId: String) {
        super.onCrosstalkHappened(sourceId)
    }

    override fun onCrosstalkHappened(
        sourceId: String,
        params: List<CrosstalkInfo>
    ) {
        super.onCrosstalkHappened(sourceId, params)
    }

    override fun onDecoderBuffering(sourceId: String, bufferring: Boolean) {
        if (sourceId != playerChannel.sourceId) return
        playerChannel.isBuffering.value = bufferring
    }

    override fun onDecoderBuffering(
        sourceId: String,
        bufferring: Boolean,
        playInfo: PlayInfo
    ) {
        super.onDecoderBuffering(sourceId, bufferring, playInfo)
    }

    override fun onDecoderBuffering(bufferring: Boolean) {
        super.onDecoderBuffering(bufferring)
    }

    override fun onFrameAboutToBeRendered(
        currentPosition: Int,
        videoTimeMs: Long,
        renderTimeMs: Long,
        extInfo: Map<String, Any>
    ) {
        super.onFrameAboutToBeRendered(
            currentPosition,
            videoTimeMs,
            renderTimeMs,
            extInfo
        )
    }

    override fun onLiveRenderFirstFrame(
        sourceId: String,
        firstFrameTimeMs: FirstFrameInfo
    ) {
        super.onLiveRenderFirstFrame(sourceId, firstFrameTimeMs)
    }

    override fun onLoopPlay(sourceId: String, playTimes: Int) {
        super.onLoopPlay(sourceId, playTimes)
    }

    override fun onMaskInfoCallback(sourceId: String, maskInfo: MaskInfo) {
        super.onMaskInfoCallback(sourceId, maskInfo)
    }

    override fun onPausePlay(sourceId: String) {
        if (sourceId != playerChannel.sourceId) return
        // Writes only when the state actually changes from playing to paused, and always clears
        // isFading with it.
        if (playerChannel.pressState.value.isPlaying) {
            // 暂停
            playerChannel.pressState.value = PlayState(isPlaying = false, isFading = false)
        }
    }

    override fun onPausePlay(sourceId: String, playInfo: PlayInfo) {
        super.onPausePlay(sourceId, playInfo)
    }

    override fun onPlayCompleted(sourceId: String) {
        if (sourceId != playerChannel.sourceId) return
    }

    override fun onPlayCompleted(sourceId: String, playTimes: Int) {
        super.onPlayCompleted(sourceId, playTimes)
    }

    override fun onPlayCompletedFirstTime(sourceId: String) {
        super.onPlayCompletedFirstTime(sourceId)
    }

    override fun onPlayCompletedFirstTime(sourceId: String, playInfo: PlayInfo) {
        super.onPlayCompletedFirstTime(sourceId, playInfo)
    }

    override fun onPlayFailed(sourceId: String, error: PlayError) {
        if (sourceId != playerChannel.sourceId) return

        for (eventListener in eventListeners) {
            eventListener.onProgressChanged(error, playerChannel.progress.value)
        }
    }

    override fun onPlayFailed(error: PlayError) {
        super.onPlayFailed(error)
    }

    override fun onPlayFailed(sourceId: String, error: PlayError, playInfo: PlayInfo) {
        super.onPlayFailed(sourceId, error, playInfo)
    }

    override fun onPlayPause(sourceId: String) {
        super.onPlayPause(sourceId)
    }

    override fun onPlayPrepare(sourceId: String) {
        super.onPlayPrepare(sourceId)
    }

    override fun onPlayPrepared(sourceId: String) {
        super.onPlayPrepared(sourceId)
    }

    override fun onPlayProgressChange(progress: Float) {
        super.onPlayProgressChange(progress)
    }

    override fun onPlayProgressChange(sourceId: String, progress: Long, total: Long) {
        // Negative positions are ignored, as are reports for any source other than the bound one.
        if (sourceId != playerChannel.sourceId || progress < 0) return

        val progressValue = progress.toFloat()
        val totalValue = total.toFloat()
        // For example, progress 3000 of total 10000 gives 30 percent.
        val progressPercentage = progressValue / totalValue * 100
        val currentProgress = playerChannel.progress.value
        // Maps the percentage already stored back to a position on this report's timeline for
        // comparison.
        val calculatedTime = (currentProgress / 100f) * totalValue

        // Check if update needed (within 500ms threshold)
        if (calculatedTime >= progressValue && calculatedTime - progressValue <= 500f) {
            return
        }
        // 开启协程更新播放进度
        scope.launch {
            // Checked again inside the coroutine because it runs later on IO, by which time
            // bindVideo may have replaced playerChannel with another source.
            if (sourceId == playerChannel.sourceId) {
                playerChannel.progress.value = progressPercentage
            }
        }
    }

    override fun onPlayRelease(sourceId: String) {
        super.onPlayRelease(sourceId)
    }

    override fun onPlayStop(sourceId: String) {
        super.onPlayStop(sourceId)
    }

    override fun onPlayStop(sourceId: String, data: JSONObject?) {
        super.onPlayStop(sourceId, data)
    }

    override fun onPlayStop(
        sourceId: String,
        data: JSONObject?,
        playInfo: PlayInfo
    ) {
        super.onPlayStop(sourceId, data, playInfo)
    }

    override fun onPlayStop(sourceId: String, maybeAd: Boolean) {
        super.onPlayStop(sourceId, maybeAd)
    }

    override fun onPlayerInternalEvent(sourceId: String, type: Int, data: JSONObject?) {
        super.onPlayerInternalEvent(sourceId, type, data)
    }

    override fun onPlaying(sourceId: String) {
        super.onPlaying(sourceId)
    }

    override fun onPlaying(sourceId: String, playInfo: PlayInfo) {
        super.onPlaying(sourceId, playInfo)
    }

    override fun onPreRenderSessionMissed(sourceId: String) {
        super.onPreRenderSessionMissed(sourceId)
    }

    override fun onPreparePlay(sourceId: String) {
        super.onPreparePlay(sourceId)
    }

    override fun onPreparePlay(sourceId: String, playInfo: PlayInfo) {
        if (sourceId != playerChannel.sourceId) return
    }

    override fun onRenderFirstFrame(sourceId: String, firstFrameTimeMs: FirstFrameInfo) {
        if (sourceId != playerChannel.sourceId) return
        // 首帧渲染后结束缓冲状态
        scope.launch {
            // Ends the buffering state that bindVideo started, again from a coroutine rather than
            // inline.
            playerChannel.isBuffering.value = false
        }
        for (eventListener in eventListeners) {
            eventListener.onRelease()
        }
    }

    override fun onRenderFirstFrame(firstFrameTimeMs: FirstFrameInfo) {
        super.onRenderFirstFrame(firstFrameTimeMs)
    }

    override fun onRenderFirstFrameFromResume(sourceId: String) {
        super.onRenderFirstFrameFromResume(sourceId)
    }

    override fun onRenderReady(playInfo: PlayInfo) {
        super.onRenderReady(playInfo)
    }

    override fun onResumePlay(sourceId: String) {
        if (sourceId != playerChannel.sourceId) return
        // Mirror of onPausePlay: switches to playing only if not already playing, resetting
        // isFading to false.
        if (!playerChannel.pressState.value.isPlaying) {
            // 播放
            playerChannel.pressState.value = PlayState(isPlaying = true, isFading = false)
        }
    }

    override fun onResumePlay(sourceId: String, playInfo: PlayInfo) {
        super.onResumePlay(sourceId, playInfo)
    }

    override fun onRetryOnError(sourceId: String, error: PlayError) {
        if (sourceId != playerChannel.sourceId) return
    }

    override fun onRetryOnError(error: PlayError) {
        super.onRetryOnError(error)
    }

    override fun onSeekEnd(sourceId: String, isSuccess: Boolean) {
        super.onSeekEnd(sourceId, isSuccess)
    }

    override fun onSeekStart(sourceId: String, playedDurationMs: Int, playbackRatio: Float) {
        super.onSeekStart(sourceId, playedDurationMs, playbackRatio)
    }

    override fun onSpeedChanged(sourceId: String, curSpeed: Float) {
        super.onSpeedChanged(sourceId, curSpeed)
    }

    override fun onStopPlay(sourceId: String) {
        super.onStopPlay(sourceId)
    }

    override fun onVideoBitrateChanged(
        sourceId: String,
        bitrate: VideoBitrate,
        textureView: Int
    ) {
        super.onVideoBitrateChanged(sourceId, bitrate, textureView)
    }

    override fun onVideoSecondFrame(sourceId: String) {
        super.onVideoSecondFrame(sourceId)
    }

    override fun onVideoSizeChanged(sourceId: String, width: Int, height: Int) {
        super.onVideoSizeChanged(sourceId, width, height)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
