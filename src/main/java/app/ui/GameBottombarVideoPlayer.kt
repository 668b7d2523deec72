/*
 * Plays one Aweme at a time as a video surface in a game bottom bar, driving a lazily built
 * BasePlayerController that is bound to a PlayerManager. setVideoInfo (or play, if nothing was
 * bound yet) prepares the item through prepareAweme; play then either resumes or prepares it,
 * first scaling the surface to fill its parent, and pause stops it and sends an auto-play trace.
 * Player callbacks come back through the UIPlayListener methods, which show or hide the cover and
 * icon views according to the playing flag and report events with logExtras merged in. playStats
 * gathers first-frame, buffering-start and error data between a play and the following pause.
 */
package app.ui

import android.content.Context
import android.graphics.Matrix
import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener

class GameBottombarVideoPlayer(context: Context): BaseVideoSurfaceView(context, null), VideoPlayer, OnUIPlayListener {
    private val playStateHelper by lazy { PlayStateHelper() }
    /**
     * The controller shares playStateHelper through its param, and its callbacks reach this view
     * through the wrapped listener; the first access, even from isPlaying, builds it.
     */
    private val playVideoHelper by lazy {
        BasePlayerController(
            BasePlayerParam().apply {
                playHelper = this@GameBottombarVideoPlayer.playStateHelper
            },
            UIPlayListenerDispatch.getWrappedListener(this)
        )
    }
    private val player by lazy {
        PlayerManager()
    }
    private var videoCover: View? = null
    private var iconView: View? = null
    private var coverView: View? = null
    /**
     * Set only by prepareAweme, so play prepares currentAweme itself when setVideoInfo has not
     * done so.
     */
    private var bound = false
    /**
     * True after pause and cleared when a new item arrives; play uses it to choose between
     * resuming and preparing from scratch.
     */
    private var lastPaused = false
    /**
     * True between play and pause; the callbacks use it to decide whether the cover and icon are
     * shown.
     */
    private var playing = false
    private var released = false
    private var position = 0
    private var mute = false
    private val playStats = VideoAutoPlayTrace(0)
    /**
     * Aweme id for which the surface transform was last computed, so the same item is not resized
     * again.
     */
    private var lastAid = ""
    private var currentAweme: Aweme? = null
    private var logExtras: Map<String, String> = mapOf()
    /**
     * Start of the current play segment; set to 0 after a play_time report so one pause reports
     * only once.
     */
    private var playStartMillis: Long = System.currentTimeMillis()

    override fun isPlaying(): Boolean = playVideoHelper.player?.isPlaying ?: false

    override fun isMute(): Boolean = mute

    /**
     * Calling it twice does nothing more: the player is unbound from the controller before it is
     * released.
     */
    override fun release() {
        if (released)
            return
        released = true
        playVideoHelper.bindPlayer(null)
        player.release()
    }

    override fun getVideoView(): View = this

    override fun setIconViews(backgroundCover: TuxIconView?, currentCover: View) {
        this.iconView = backgroundCover
        this.coverView = currentCover
    }

    fun setVideoCover(view: View) {
        this.videoCover = view
    }

    /**
     * The flag is kept so that play can re-apply muting after it starts playback.
     */
    override fun setMute2(mute: Boolean) {
        this.mute = mute
        if (mute) {
            playVideoHelper.player?.mute()
        } else {
            playVideoHelper.player?.restoreVolume()
        }
    }

    override fun setVideoInfo(videoInfo: VideoInfo) {
        val newAweme = videoInfo.aweme
        // The same item again returns early, so repeated calls neither pause nor re-prepare; a
        // null item is ignored and the current one kept.
        if (currentAweme == newAweme)
            return
        if (newAweme is Aweme) {
            lastPaused = false
            player.pause()
            currentAweme = newAweme
            prepareAweme(newAweme)
        }
    }

    /**
     * Only stores the index, which pause uses as the fallback "index" in its trace; playback is
     * not moved.
     */
    override fun seekTo(index: Int) {
        position = index
    }

    /**
     * Accepts null because play may pass currentAweme before any item was set; the state is reset
     * to 0 before the player is bound.
     */
    fun prepareAweme(aweme: Aweme?) {
        bound = true
        setVisibility(View.VISIBLE)

        playVideoHelper.setAweme(aweme)
        this.currentAweme = aweme

        playVideoHelper.extraParams = hashMapOf<String, Any>().apply {
            put("is_fullscreen", 0)
            put("enter_from", "game_bottom_bar")
        }
        playStateHelper.state = 0
        playVideoHelper.bindPlayer(player)

        playVideoHelper.playPriority = VideoBitrate.Standard
    }

    override fun onRenderFirstFrame(info: FirstFrameInfo?) {
        playStats.playingState = 1
        // Only the first rendered frame is timed until playStats is reset.
        if (playStats.renderFirstFrameTime <= 0L) {
            playStats.renderFirstFrameTime = System.currentTimeMillis()
        }
    }

    override fun onPlayCompleted(aid: String?, playCount: Int) {
        // Reports finish on the first completion only, not on later loops.
        if (playCount <= 1) {
            reportEvent("video_play_finish", emptyMap())
        }
    }

    override fun onPlaying(aid: String?) {
        // Callbacks that arrive while pause has cleared playing are ignored.
        if (!this.playing)
            return
        playStats.playingState = 1
        playStartMillis = System.currentTimeMillis()
        videoCover?.let {
            setVisibility(View.INVISIBLE, it)
        }
        coverView?.let {
            setVisibility(View.INVISIBLE, it)
        }
        if (playing) {
            iconView?.let { show(it) }
        } else {
            iconView?.let { hide(it) }
        }
        reportEvent("video_play", emptyMap())
    }

    override fun onPlayPause(aid: String?) {
        coverView?.let {
            setVisibility(View.INVISIBLE, it)
        }

        iconView?.let { setVisibility(View.INVISIBLE, it) }

        // Example: a segment started at 1000 ms and paused at 4000 ms reports duration "3000";
        // item_duration falls back to "0" without a video.
        if (playStartMillis > 0) {

            reportEvent("play_time", mapOf(
                    "item_duration" to (currentAweme?.video?.duration ?: "0").toString(),
                    "duration" to (System.currentTimeMillis() - playStartMillis).toString()
            ))
            playStartMillis = 0
        }
    }

    /**
     * While buffering during play the cover is shown; otherwise it is hidden, and the icon appears
     * only when playing and not buffering.
     */
    override fun onBuffering(aid: String?, buffering: Boolean) {
        if (buffering) {
            if (playing) {
                coverView?.let { show(it) }
            } else {
                coverView?.let {
                    setVisibility(View.INVISIBLE, it)
                }
            }

            iconView?.let {
                setVisibility(View.INVISIBLE, it)
            }
        } else {
            coverView?.let {
                setVisibility(View.INVISIBLE, it)
            }

            if (playing) {
                iconView?.let {
                    show(it)
                }
            } else {
                iconView?.let {
                    hide(it)
                }
            }
        }
    }

    /**
     * A stop during play keeps the cover visible; the icon is hidden either way.
     */
    override fun onPlayStop(aid: String?) {
        if (playing) {
            coverView?.let { show(it) }
        } else {
            coverView?.let {
                setVisibility(View.INVISIBLE, it)
            }
        }

        iconView?.let {
            setVisibility(View.INVISIBLE, it)
        }
    }

    /**
     * The failure is only recorded here; pause sends it in the next trace.
     */
    override fun onPlayFailed(aid: String?, error: PlayError?) {
        playStats.playingState = 0
        playStats.errorMessage = error?.message?.toString() ?: ""
        playStats.errorCode = error?.code ?: 0
    }

    override fun play() {
        Logger.debug("GameBottombarVideoPlayer", "play, bindStatus: $bound, lastPaused: $lastPaused, mute: $mute")
        playing = true

        if (!bound) {
            prepareAweme(currentAweme)
        }
        // After a pause the controller resumes; otherwise the video is prepared, resizing the
        // surface first if the item changed.
        if (lastPaused) {
            playVideoHelper.playWithDecodeOptions()
        } else {
            // The elvis binds before !=, so an item without an aid is compared as "x".
            if (lastAid != currentAweme?.aid ?: "x") {
                val parent = parent
                if (parent is View) run updateSurface@{
                    val videoWidth = currentAweme?.video?.width?.toFloat() ?: return@updateSurface
                    val videoHeight = currentAweme?.video?.height?.toFloat() ?: return@updateSurface
                    val parentWidth = parent.width.toFloat()
                    val parentHeight = parent.height.toFloat()
                    // Zero or negative sizes would make the ratios below meaningless, so the
                    // transform is skipped.
                    if (listOf(videoWidth, videoHeight, parentWidth, parentHeight).any { it <= 0}) {
                        return@updateSurface
                    }
                    // scale the video to fill the parent, keeping its aspect ratio and cropping the overflow
                    val (targetWidth, targetHeight) = if (videoWidth / videoHeight >= parentWidth / parentHeight) {
                        parentHeight * (videoWidth / videoHeight) to parentHeight
                    } else {
                        parentWidth to parentWidth / (videoWidth / videoHeight)
                    }

                    // Example: a 1080x1920 video in a 1000x1000 parent has ratio 0.5625 < 1, so
                    // the target is 1000x1777.8, giving scaleX 1 and scaleY about 1.78 about the
                    // centre, which crops top and bottom.
                    val scaleX = targetWidth / parentWidth
                    val scaleY = targetHeight / parentHeight
                    val px = parentWidth / 2f
                    val py = parentHeight / 2f
                    Matrix().apply {
                        setScale(scaleX, scaleY, px, py)
                    }.run { setTransform(this) }
                    // Recorded only after the transform is applied, so a skipped resize is tried
                    // again on the next play.
                    lastAid = currentAweme?.aid ?: "";
                    Logger.debug("GameBottombarVideoPlayer", "updateSurfaceSize")
                }
            }
            playVideoHelper.prepareVideo()
        }
        // Muting is done by silencing the player (see setMute2), so it has to be re-applied after
        // playback is started.
        if (mute) {
            playVideoHelper.player?.mute()
        }
        // The buffering timer starts only once per trace, on the first play after a reset.
        if (playStats.playBufferingStartTime <= 0L) {
            playStats.playBufferingStartTime = System.currentTimeMillis()
        }
    }

    override fun pause() {
        playing = false
        lastPaused = true
        playVideoHelper.playStatus = 1
        playVideoHelper.player?.pause()
        // The trace is sent only if play() started a measurement. It is then reset so the next
        // play measures afresh.
        if (playStats.playBufferingStartTime > 0L) {
            EventTracker.trackEventAll("ttlive_game_partnership_video_auto_play_trace", ParamsBuilder().apply {
                putSanitized("video_id", currentAweme?.groupId ?: "")
                putInt(playStats.playingState, "playing_success")
                putLong(playStats.getPlayBufferingTime(), "play_buffering_time")
                putSanitized("fail_reason", playStats.errorMessage)
                putInt(playStats.errorCode, "error_code")
                // Falls back to the seekTo position and to "bottom_bar" when logExtras lack these
                // keys.
                putSanitized("index", logExtras["index"] ?: "$position")
                putSanitized("tab_class", logExtras["tab_class"] ?: "bottom_bar")
            }.params)
            playStats.reset()
        }
        coverView?.let {
            setVisibility(View.INVISIBLE, it)
        }

        iconView?.let {
            setVisibility(View.INVISIBLE, it)
        }

    }

    /**
     * Every event carries enter_from and group_id, then the event's own params, then logExtras.
     */
    fun reportEvent(event: String, params: Map<String, String>) {
        EventTracker.trackEventAll(event, ParamsBuilder().apply {
            putSanitized("enter_from", "game_bottom_bar")
            putSanitized("group_id", currentAweme?.groupId ?: "")
            putAllMap(params)
            putAllMap(logExtras)
        }.params)
    }

    override fun setLogExtras(params: Map<String, String>) {
        this.logExtras = params
    }

    override fun getStackTraceString(): String {
        return StackTraceUtils.stackTrace()
    }
}
