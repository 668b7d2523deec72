/*
 * Plays a single feed item's video inside a surface view, filling the parent while keeping the
 * video's aspect ratio, and reports viewing analytics. A setData call binds the item to a lazily
 * created player through a controller. A later play or playFrom call prepares or resumes it, and
 * the player's listener callbacks then toggle the loading view, the buffer icon and the cover. The
 * flags isStarted, wasPaused and isBound are shared by these paths and decide which branch each
 * callback takes. Buffering and failure details collect in playTrace, which pause reports and
 * resets, while most other callbacks are forwarded unchanged to UIPlayListenerDispatch.
 */
package app.ui

import android.content.Context
import android.graphics.Matrix
import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener
import org.json.JSONObject

class GameMixVideoView(context: Context) : BaseVideoSurfaceView(context, null, 0), OnUIPlayListener, VideoPlayer {

    /**
     * The current item; setData compares it with equality so that setting the same item again does
     * not rebind or pause.
     */
    @JvmField var aweme: Aweme? = null
    @JvmField var bufferIconView: View? = null
    @JvmField var bufferView: View? = null
    /**
     * Set only by bindAweme and never cleared in this class, so play and playFrom bind lazily only
     * when no item was bound before.
     */
    @JvmField var isBound = false
    @JvmField var coverView: View? = null
    /**
     * Set by pause and cleared by setData; play uses it to resume the prepared video instead of
     * preparing it from the start.
     */
    @JvmField var wasPaused = false
    /**
     * True after play or playFrom and false after pause; buffering and playing callbacks check it
     * to decide whether indicators are shown.
     */
    @JvmField var isStarted = false
    @JvmField var isReleased = false
    /**
     * The aid whose scale was last applied, so updateSurfaceSize skips the matrix work while the
     * same item stays bound.
     */
    @JvmField var lastAid = ""
    @JvmField var logExtras: Map<String, String> = emptyMap()
    /**
     * Start of the current play_time measurement, zero once reported; until the first onPlaying it
     * holds the construction time.
     */
    @JvmField var playStartTime = System.currentTimeMillis()
    @JvmField var isMuted = false

    /**
     * The Lazy objects are public fields, while the private getters below create the instance on
     * first access.
     */
    @JvmField val playVideoHelperLazy: Lazy<BasePlayerController<PlayerManager>> = lazy { BasePlayerController<PlayerManager>(this) }
    private val playVideoHelper: BasePlayerController<PlayerManager> get() = playVideoHelperLazy.value

    @JvmField val playStateHelperLazy: Lazy<PlayStateHelper> = lazy { PlayStateHelper() }
    private val playStateHelper: PlayStateHelper get() = playStateHelperLazy.value

    @JvmField val playerLazy: Lazy<PlayerManager> = lazy { PlayerManager() }
    private val player: PlayerManager get() = playerLazy.value

    /**
     * Collects buffering start, first-frame time, success flag and failure details across
     * callbacks until pause reports and resets it.
     */
    @JvmField val playTrace = VideoAutoPlayTrace(0)

    /**
     * The flag is stored even when the controller has no player, and play and playFrom apply it
     * again after preparing.
     */
    private fun setMute(mute: Boolean) {
        isMuted = mute
        if (mute) {
            playVideoHelper.player?.mute()
        } else {
            playVideoHelper.player?.unmute()
        }
    }

    override fun setMuted(mute: Boolean) {
        setMute(mute)
    }

    /**
     * Always prepares at the given position, whatever wasPaused holds; the Long position is
     * narrowed to Int for the controller.
     */
    override fun playFrom(position: Long) {
        isStarted = true
        if (!isBound) {
            bindAweme(aweme)
        }
        updateSurfaceSize()
        playVideoHelper.prepareVideoAt(position.toInt())
        if (isMuted) {
            playVideoHelper.player?.mute()
        }
        // The buffering timer starts only when none is running, so repeated calls before a pause
        // keep the earliest start.
        if (playTrace.playBufferingStartTime <= 0L) {
            playTrace.playBufferingStartTime = System.currentTimeMillis()
        }
    }

    /**
     * The views are only stored here; the buffering, stop, pause and playing callbacks change
     * their visibility.
     */
    override fun setBufferViews(iconView: TuxIconView?, loadingView: View?) {
        this.bufferIconView = iconView
        this.bufferView = loadingView
    }

    /**
     * Returns the fraction played, for example 15000 / 60000 = 0.25; with a zero duration the
     * float division gives NaN or Infinity.
     */
    override fun getSpeed(): Float {
        return player.currentPosition.toFloat() / player.duration.toFloat()
    }

    /**
     * Values that are not an Aweme are ignored, and the same item again is a no-op.
     */
    override fun setData(v: Any?) {
        if (aweme == v) {
            return
        }
        if (v is Aweme) {
            // Clearing wasPaused makes the next play prepare the new item from the start instead
            // of resuming the old one.
            wasPaused = false
            player.pause()
            aweme = v
            bindAweme(v)
        }
    }

    /**
     * Makes the view visible, animating from its previous visibility, then hands the item and
     * fixed extra params to the controller before binding the shared player. It also accepts null,
     * which play passes when no item was set.
     */
    fun bindAweme(aweme: Aweme?) {
        isBound = true
        val oldVisibility = visibility
        visibility = 0
        VisibilityAnimator.animate(oldVisibility, 0, this)
        playVideoHelper.setAweme(aweme)
        this.aweme = aweme
        val params = HashMap<String, Any>()
        params["is_fullscreen"] = 0
        params["enter_from"] = ""
        playVideoHelper.extraParams = params
        // Play state goes back to 0 before the player is bound, for each newly bound item.
        playStateHelper.state = 0
        playVideoHelper.bindPlayer(player)
        playVideoHelper.playPriority = VideoBitrate.Standard
    }

    /**
     * Builds event params in order: the fixed enter_from and group_id, then the caller's params,
     * then logExtras, and sends them to EventTracker.
     */
    fun trackEvent(event: String?, params: Map<String, String>) {
        val builder = ParamsBuilder()
        builder.putSanitized("enter_from", "gamecp_page_preview_videos_tab")
        builder.putSanitized("group_id", aweme?.groupId ?: "")
        builder.putAllMap(params)
        builder.putAllMap(logExtras)
        EventTracker.trackEventAll(event, builder.params)
    }

    // Scales the surface so the video fills its parent while keeping the video's aspect ratio
    fun updateSurfaceSize() {
        // A null aweme or aid is compared with "x", which never matches lastAid, so items without
        // an aid are rescaled on every call.
        if (lastAid == (aweme?.aid ?: "x")) {
            return
        }
        val parent = parent
        if (parent !is View) {
            return
        }
        val width: Float = aweme?.video?.width?.toFloat() ?: return
        val height: Float = aweme?.video?.height?.toFloat() ?: return
        val vw = parent.width.toFloat()
        val vh = parent.height.toFloat()

        val dims = listOf(width, height, vw, vh)
        // A zero size, such as a parent not yet laid out, returns before lastAid is set, so the
        // next call tries again.
        if (dims.any { it <= 0f }) {
            return
        }
        val viewRatio = vw / vh
        var scaleX: Float
        var scaleY: Float
        // For a 1920x1080 video in a 1080x1920 parent, 1.78 >= 0.5625, so the height fills and
        // scaleX = 1920 * 1.78 ≈ 3413; otherwise the width fills and the height overflows.
        if (width / height >= viewRatio) {
            scaleY = vh
            scaleX = vh * (width / height)
        } else {
            scaleX = vw
            scaleY = vw / (width / height)
        }
        // After dividing by the parent size, one factor is exactly 1 and the other is at least 1;
        // in the example sX ≈ 3.16 and sY = 1.
        val sXNorm = scaleX / vw
        val sYNorm = scaleY / vh
        val matrix = Matrix()
        // Scaling about the centre splits the overflow equally, so the video is cropped evenly on
        // both sides.
        matrix.setScale(sXNorm, sYNorm, vw / 2.0f, vh / 2.0f)
        setTransform(matrix)
        lastAid = aweme?.aid ?: ""
        Logger.info("GameMixVideoPlayerCore", "updateSurfaceSize")
    }

    // region Player/Listener Methods
    override fun getStackTraceString() = StackTraceUtils.stackTrace()
    override fun getVideoView() = this
    override fun getWrapperedListener() = UIPlayListenerDispatch.getWrappedListener(this)
    override fun isMute() = isMuted
    override fun isPlaying() = playVideoHelper.player?.isPlaying() ?: false
    override fun onBufferedPercent(t: String?, u: Long, v: Int) = UIPlayListenerDispatch.dispatchBufferedPercent(this, t, u, v)
    override fun onBufferedTimeMs(t: String?, u: Long) = UIPlayListenerDispatch.dispatchBufferedTimeMs(this, t, u)
    /**
     * While buffering, the loading view shows only after playback was started and the icon is
     * hidden. After buffering ends, the icon is shown when started and otherwise set to GONE.
     */
    override fun onBuffering(t: String?, u: Boolean) {
        if (u) {
            if (isStarted) {
                bufferView?.makeVisible()
            } else {
                bufferView?.setVisibility(View.INVISIBLE)
            }
            bufferIconView?.setVisibility(View.INVISIBLE)
        } else {
            bufferView?.setVisibility(View.INVISIBLE)
            if (isStarted) {
                bufferIconView?.makeVisible()
            } else {
                bufferIconView?.makeGone()
            }
        }
    }
    override fun onBuffering(t: String?, u: Boolean, v: PlayInfo?) = UIPlayListenerDispatch.dispatchBufferingWithInfo(this, t, u, v)
    override fun onBuffering(t: Boolean) = UIPlayListenerDispatch.dispatchBufferingState(this, t)
    override fun onCompleteLoaded(t: String?, u: Boolean) = UIPlayListenerDispatch.dispatchCompleteLoaded(this, t, u)
    override fun onCrosstalkHappened(t: String?) = UIPlayListenerDispatch.dispatchCrosstalkHappened(this, t)
    override fun onCrosstalkHappened(t: String?, u: List<*>?) = UIPlayListenerDispatch.dispatchCrosstalkHappenedWithList(this, t, u)
    override fun onDecoderBuffering(t: String?, u: Boolean) = UIPlayListenerDispatch.dispatchDecoderBuffering(this, t, u)
    override fun onDecoderBuffering(t: String?, u: Boolean, v: PlayInfo?) = UIPlayListenerDispatch.dispatchDecoderBufferingWithInfo(this, t, u, v)
    override fun onDecoderBuffering(t: Boolean) = UIPlayListenerDispatch.dispatchDecoderBufferingState(this, t)
    override fun onFrameAboutToBeRendered(t: Int, u: Long, v: Long, w: Map<*, *>?) = UIPlayListenerDispatch.dispatchFrameAboutToBeRendered(this, t, u, v, w)
    override fun onLiveRenderFirstFrame(t: String?, u: FirstFrameInfo?) = UIPlayListenerDispatch.dispatchLiveRenderFirstFrame(this, t, u)
    override fun onLoopPlay(t: String?, u: Int) = UIPlayListenerDispatch.dispatchLoopPlay(this, t, u)
    override fun onMaskInfoCallback(t: String?, u: MaskInfo?) = UIPlayListenerDispatch.dispatchMaskInfoCallback(this, t, u)
    override fun onPausePlay(t: String?) = UIPlayListenerDispatch.dispatchPausePlay(this, t)
    override fun onPausePlay(t: String?, u: PlayInfo?) = UIPlayListenerDispatch.dispatchPausePlayWithInfo(this, t, u)
    override fun onPlayCompleted(t: String?) = UIPlayListenerDispatch.dispatchPlayCompleted(this, t)
    /**
     * Only a second argument of 1 or less sends video_play_finish; larger values send no event.
     */
    override fun onPlayCompleted(t: String?, u: Int) { if (u <= 1) trackEvent("video_play_finish", emptyMap()) }
    override fun onPlayCompletedFirstTime(t: String?) = UIPlayListenerDispatch.dispatchPlayCompletedFirstTime(this, t)
    override fun onPlayCompletedFirstTime(t: String?, u: PlayInfo?) = UIPlayListenerDispatch.dispatchPlayCompletedFirstTimeWithInfo(this, t, u)
    override fun onPlayFailed(playError: PlayError?) = UIPlayListenerDispatch.dispatchPlayFailedOnly(this, playError)
    /**
     * The failure stays in playTrace until the next pause reports it, and a later onPlaying or
     * onRenderFirstFrame sets playingSuccess back to 1.
     */
    override fun onPlayFailed(t: String?, playError: PlayError?) {
        playTrace.playingSuccess = 0
        playTrace.failReason = playError?.detail?.toString() ?: ""
        playTrace.errorCode = playError?.code ?: 0
    }
    override fun onPlayFailed(t: String?, playError: PlayError?, u: PlayInfo?) = UIPlayListenerDispatch.dispatchPlayFailedWithInfo(this, t, playError, u)
    /**
     * play_time is sent at most once per onPlaying, because playStartTime is zeroed after the
     * report and set again only by onPlaying.
     */
    override fun onPlayPause(t: String?) {
        bufferView?.setVisibility(View.INVISIBLE)
        bufferIconView?.setVisibility(View.INVISIBLE)
        if (playStartTime > 0L) {
            val videoPlayDuration = aweme?.video?.duration?.toString() ?: "0"
            val playDuration = (System.currentTimeMillis() - playStartTime).toString()
            trackEvent("play_time", mapOf(Pair("item_duration", videoPlayDuration), Pair("duration", playDuration)))
            playStartTime = 0L
        }
    }
    override fun onPlayPrepare(t: String?) = UIPlayListenerDispatch.dispatchPlayPrepare(this, t)
    override fun onPlayPrepared(t: String?) = UIPlayListenerDispatch.dispatchPlayPrepared(this, t)
    override fun onPlayProgressChange(t: Float) = UIPlayListenerDispatch.dispatchPlayProgress(this, t)
    override fun onPlayProgressChange(t: String?, u: Long, v: Long) = UIPlayListenerDispatch.dispatchPlayProgressChange(this, t, u, v)
    override fun onPlayRelease(t: String?) = UIPlayListenerDispatch.dispatchPlayRelease(this, t)
    /**
     * Mirrors the buffering-start case: the loading view stays up only when playback was started,
     * and the icon is hidden.
     */
    override fun onPlayStop(t: String?) {
        if (isStarted) {
            bufferView?.makeVisible()
        } else {
            bufferView?.setVisibility(View.INVISIBLE)
        }
        bufferIconView?.setVisibility(View.INVISIBLE)
    }
    override fun onPlayStop(t: String?, u: JSONObject?) = UIPlayListenerDispatch.dispatchPlayStopWithJson(this, t, u)
    override fun onPlayStop(t: String?, u: JSONObject?, v: PlayInfo?) = UIPlayListenerDispatch.dispatchPlayStopWithJsonInfo(this, t, u, v)
    override fun onPlayStop(t: String?, u: Boolean) = UIPlayListenerDispatch.dispatchPlayStopFlag(this, t, u)
    override fun onPlayerInternalEvent(t: String?, u: Int, v: JSONObject?) = UIPlayListenerDispatch.dispatchPlayerInternalEvent(this, t, u, v)
    /**
     * Callbacks that arrive while not started, such as after pause, change neither the UI nor the
     * trace and send no event.
     */
    override fun onPlaying(t: String?) {
        if (!isStarted) return
        playTrace.playingSuccess = 1
        // Starts the play_time measurement that onPlayPause reports.
        playStartTime = System.currentTimeMillis()
        coverView?.setVisibility(View.INVISIBLE)
        bufferView?.setVisibility(View.INVISIBLE)
        if (isStarted) {
            bufferIconView?.makeVisible()
        } else {
            bufferIconView?.makeGone()
        }
        trackEvent("video_play", emptyMap())
    }
    override fun onPlaying(t: String?, u: PlayInfo?) = UIPlayListenerDispatch.dispatchPlayingWithInfo(this, t, u)
    override fun onPreRenderSessionMissed(t: String?) = UIPlayListenerDispatch.dispatchPreRenderSessionMissed(this, t)
    override fun onPreparePlay(t: String?) = UIPlayListenerDispatch.dispatchPreparePlay(this, t)
    override fun onPreparePlay(t: String?, u: PlayInfo?) = UIPlayListenerDispatch.dispatchPreparePlayWithInfo(this, t, u)
    /**
     * The first-frame time is recorded once per trace cycle; only reset after a pause report
     * allows a new value.
     */
    override fun onRenderFirstFrame(frameInfo: FirstFrameInfo?) {
        playTrace.playingSuccess = 1
        if (playTrace.renderFirstFrameTime <= 0L) {
            playTrace.renderFirstFrameTime = System.currentTimeMillis()
        }
    }
    override fun onRenderFirstFrame(t: String?, u: FirstFrameInfo?) = UIPlayListenerDispatch.dispatchRenderFirstFrame(this, t, u)
    override fun onRenderFirstFrameFromResume(t: String?) = UIPlayListenerDispatch.dispatchRenderFirstFrameFromResume(this, t)
    override fun onRenderReady(t: PlayInfo?) = UIPlayListenerDispatch.dispatchRenderReady(this, t)
    override fun onResumePlay(t: String?) = UIPlayListenerDispatch.dispatchPlayStart(this, t)
    override fun onResumePlay(t: String?, u: PlayInfo?) = UIPlayListenerDispatch.dispatchResumePlayWithInfo(this, t, u)
    override fun onRetryOnError(playError: PlayError?) = UIPlayListenerDispatch.dispatchRetryOnErrorOnly(this, playError)
    override fun onRetryOnError(t: String?, playError: PlayError?) = UIPlayListenerDispatch.dispatchRetryOnError(this, t, playError)
    override fun onSeekEnd(t: String?, u: Boolean) = UIPlayListenerDispatch.dispatchSeekEnd(this, t, u)
    override fun onSeekStart(t: String?, u: Int, v: Float) = UIPlayListenerDispatch.dispatchSeekStart(this, t, u, v)
    override fun onSpeedChanged(t: String?, u: Float) = UIPlayListenerDispatch.dispatchSpeedChanged(this, t, u)
    override fun onStopPlay(t: String?) = UIPlayListenerDispatch.dispatchStopPlay(this, t)
    override fun onVideoBitrateChanged(t: String?, u: VideoBitrate?, v: Int) = UIPlayListenerDispatch.dispatchVideoBitrateChanged(this, t, u, v)
    override fun onVideoSecondFrame(t: String?) = UIPlayListenerDispatch.dispatchVideoSecondFrame(this, t)
    override fun onVideoSizeChanged(t: String?, u: Int, v: Int) = UIPlayListenerDispatch.dispatchVideoSizeChanged(this, t, u, v)

    override fun pause() {
        isStarted = false
        wasPaused = true
        // The status value is set before the player pauses.
        playVideoHelper.playStatus = 1
        playVideoHelper.player?.pause()
        // The trace is reported only when buffering was timed.
        // reset() runs only after a report, so the next play() starts a new measurement.
        if (playTrace.playBufferingStartTime > 0L) {
            // Sends the trace keyed by the item's groupId, with index and tab_class from logExtras
            // defaulting to "0" and "".
            val builder = ParamsBuilder()
            builder.putSanitized("video_id", aweme?.groupId ?: "")
            builder.putInt(playTrace.playingSuccess, "playing_success")
            builder.putLong(playTrace.getPlayBufferingTime(), "play_buffering_time")
            builder.putSanitized("fail_reason", playTrace.failReason)
            builder.putInt(playTrace.errorCode, "error_code")
            builder.putSanitized("index", logExtras["index"] ?: "0")
            builder.putSanitized("tab_class", logExtras["tab_class"] ?: "")
            EventTracker.trackEventAll("ttlive_game_partnership_video_auto_play_trace", builder.params)
            playTrace.reset()
        }
        bufferView?.setVisibility(View.INVISIBLE)
        bufferIconView?.setVisibility(View.INVISIBLE)
    }

    /**
     * A resume after pause reuses the prepared video and skips rescaling. A fresh start rescales
     * first, so the transform matches the bound item before preparing.
     */
    override fun play() {
        isStarted = true
        if (!isBound) {
            bindAweme(aweme)
        }
        if (wasPaused) {
            playVideoHelper.playWithDecodeOptions()
        } else {
            updateSurfaceSize()
            playVideoHelper.prepareVideo()
        }
        // The mute flag is applied after the prepare or resume call.
        if (isMuted) {
            playVideoHelper.player?.mute()
        }
        if (playTrace.playBufferingStartTime <= 0L) {
            playTrace.playBufferingStartTime = System.currentTimeMillis()
        }
    }

    /**
     * Runs only once because of the isReleased guard. The controller is unbound from the player
     * before the player is released, and reading player here creates it if it was never used.
     */
    override fun release() {
        if (isReleased) return
        isReleased = true
        playVideoHelper.bindPlayer(null)
        player.release()
    }

    /**
     * Replaces the map used by trackEvent and by the trace's index and tab_class fields.
     */
    override fun setLogExtras(logExtras: Map<String, String>) {
        this.logExtras = logExtras
    }

    /**
     * The cover is made invisible by onPlaying once started playback reaches the playing state.
     */
    fun setVideoCover(coverView: View?) {
        this.coverView = coverView
    }
    // endregion
}
