/*
 * A FrameLayout that inflates a cover image, a player container and a control button, then plays
 * one video described by a VideoData4. setData sizes the view and the player container, loads the
 * cover and creates the player; startPlayback builds a request from the same data and hands it to
 * the player. pausePlayback and resumePlayback choose between pause, stop, resume and a fresh
 * start from the play state and the last played vid. setControlHost can move the control button
 * into another ViewGroup, and applyUIConfig and updateControlIcon lay it out and pick its icon
 * from uiConfig, muted and hasMuteIcon. The lifecycle observer follows the view tree's lifecycle
 * on attach, and release unregisters it, clears report values and drops the player.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.tako.otherpage.video.ui.TakoAutoPlayVideoViewLifecycleObserver
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

class AutoPlayVideoView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Inflation runs in the first init block so that the findViewById property initializers below,
     * which run in declaration order after it, can find the inflated children.
     */
    init {
        inflate(context, R.layout.fr6, this)
    }

    @JvmField
    val playerContainer: FrameLayout? = findViewById(R.id.video_player_container)
    @JvmField
    val coverView: SmartImageView? = findViewById(R.id.video_cover)
    @JvmField
    val controlContainer: View? = findViewById(R.id.video_control_container)
    @JvmField
    val controlShadow: View? = findViewById(R.id.video_control_shadow)
    @JvmField
    val controlIcon: TuxIconView? = findViewById(R.id.video_control_icon)
    /**
     * Non-null while the control container sits in a host given to setControlHost; applyUIConfig
     * then centers it with zero margins instead of using the configured corner.
     */
    @JvmField
    var controlHost: ViewGroup? = null
    /**
     * Captured at construction as the container's original parent; release compares the current
     * parent against it to tell whether the container was moved into a host.
     */
    @JvmField
    val controlParent: ViewGroup? = controlContainer?.parent as? ViewGroup

    @JvmField
    var player: PlayerControl2? = null
    /**
     * Filled by startPlayback with the item's params, duration and source "auto", and emptied
     * again by release.
     */
    @JvmField
    val playParams: VideoPlayReporter = VideoPlayReporter()

    // 添加生命周期观察者
    @JvmField
    val lifecycleObserver = TakoAutoPlayVideoViewLifecycleObserver(this)
    /**
     * The Lifecycle the observer is registered on, kept so onAttachedToWindow can unregister from
     * it before moving to a different one.
     */
    @JvmField
    var lifecycle: Lifecycle? = null

    @JvmField
    var videoData: VideoData4? = null
    @JvmField
    var muted: Boolean = false
    @JvmField
    var hasMuteIcon: Boolean = false
    /**
     * Vid of the item last handed to the player; resumePlayback resumes only when it equals the
     * current item's vid, and pausePlayback stops by it.
     */
    @JvmField
    var lastPlaySourceId: String? = null
    @JvmField
    var playResultCallback: ((PlayResult) -> Unit)? = null
    @JvmField
    var coverLoadedCallback: ((Boolean) -> Unit)? = null
    @JvmField
    var muteClickCallback: ((Boolean) -> Unit)? = null
    @JvmField
    var trackPlayStatus = false
    @JvmField
    var uiConfig: ButtonUiConfig = ButtonUiConfig()
    /**
     * Lazy so the tracker is only built on first use through takoVideoPerfTracker.
     */
    @JvmField
    val perfTracker: Lazy<PlayPerfTracker> = lazy { PlayPerfTracker(this) }

    val takoVideoPerfTracker: PlayPerfTracker
        get() = perfTracker.value

    init {
        // Clicks toggle mute only when a mute callback is set, and the callback receives the new
        // muted value after setMuteState has applied it; without a callback, clicks do nothing.
        controlContainer?.setOnClickListener {
            muteClickCallback?.let {
                setMuteState(!muted)
                it(muted)
            }
        }
        // Applies the default config at construction so the control is laid out and its icon
        // chosen before any setUIConfig call.
        applyUIConfig(uiConfig)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 获取当前ViewTree的生命周期所有者
        val viewTreeLifecycleOwner: LifecycleOwner = ViewTreeLifecycleOwner.get(this) ?: return
        val currentLifecycle = viewTreeLifecycleOwner.lifecycle

        // 只有当生命周期发生变化时才重新添加观察者
        if (currentLifecycle != lifecycle) {
            lifecycle?.removeObserver(lifecycleObserver)
            lifecycle = currentLifecycle
            currentLifecycle.addObserver(lifecycleObserver)
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching only pauses or stops playback; the player itself survives until release.
        pausePlayback()
    }

    /**
     * Changes layout only when both the container and the shadow exist and the container holds
     * frame layout params; the icon is refreshed in every case.
     */
    fun applyUIConfig(config: ButtonUiConfig) {
        val container = controlContainer
        val shadow = controlShadow
        if (container != null && shadow != null) {
            val layoutParams = container.layoutParams
            if (layoutParams is LayoutParams) {
                // Inside a host the container is centered with no margins; otherwise
                // config.position selects one of the four corners.
                if (controlHost != null) {
                    layoutParams.gravity = Gravity.CENTER
                    layoutParams.marginStart = 0
                    layoutParams.marginEnd = 0
                    layoutParams.topMargin = 0
                    layoutParams.bottomMargin = 0
                } else {
                    layoutParams.gravity = when (config.position) {
                        ButtonPosition3.TOP_START -> Gravity.TOP or Gravity.START
                        ButtonPosition3.TOP_END -> Gravity.TOP or Gravity.END
                        ButtonPosition3.BOTTOM_START -> Gravity.BOTTOM or Gravity.START
                        ButtonPosition3.BOTTOM_END -> Gravity.BOTTOM or Gravity.END
                    }
                    // Margins and padding are read as start, top, end, bottom, with missing
                    // entries defaulting to 0 before .dp; margins [8, 4] give start 8, top 4, end
                    // 0, bottom 0.
                    val margins = config.margins
                    layoutParams.marginStart = margins.getOrElse(0) { 0 }.dp
                    layoutParams.topMargin = margins.getOrElse(1) { 0 }.dp
                    layoutParams.marginEnd = margins.getOrElse(2) { 0 }.dp
                    layoutParams.bottomMargin = margins.getOrElse(3) { 0 }.dp
                }
                // Reassigning the params is what makes the changed gravity and margins take effect
                // on the next layout.
                container.layoutParams = layoutParams

                val padding = config.padding
                container.setPadding(
                    padding.getOrElse(0) { 0 }.dp,
                    padding.getOrElse(1) { 0 }.dp,
                    padding.getOrElse(2) { 0 }.dp,
                    padding.getOrElse(3) { 0 }.dp
                )

                // With a shadow, a radial black background is built from the options; without one,
                // the background is cleared and the shadow shrinks to wrap its content.
                if (config.needShadow) {
                    shadow.background = BackgroundDrawableOptions().apply {
                        colorInt = Color.BLACK
                        ratio = SHADOW_RADIUS
                        offset = SHADOW_OFFSET
                        interpolator = AnimationInterpolator2.LINEAR
                        shape = GradientShape.RADIAL
                    }.build(context)
                } else {
                    shadow.background = null
                    shadow.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                }

                if (config.showIdleIcon) {
                    container.show()
                } else {
                    container.hide()
                }
            }
        }

        // updateControlIcon sets the container's visibility again from its icon choice, so a
        // visible mute icon overrides the hide done above for showIdleIcon false.
        updateControlIcon()
    }

    /**
     * 外部入口：判断当前播放器正在展示的视频是否为指定 vid
     */
    fun isCurrentVid(vid: String?): Boolean {
        // TextUtils.equals treats two nulls as equal, so a null vid matches when there is no data
        // or its vid is null.
        return TextUtils.equals(videoData?.vid, vid)
    }

    /**
     * Hides the cover and reports code 0 with the current time as the start time.
     */
    fun notifyPlaySuccess() {
        coverView?.setVisibility(View.GONE)
        playResultCallback?.invoke(
            PlayResult(
                0,
                startPlayTime = System.currentTimeMillis(),
                videoUrl = videoData?.videoUrl
            )
        )
    }

    /**
     * Creates the player at most once, with autoPlay, and attaches its event listener, player
     * callback and network listener; if the factory returns null, player stays null and the next
     * call retries.
     */
    fun ensurePlayer() {
        if (player != null) return
        val factory = PlayerFactory.getInstance()
        val playerOptions = PlayerOptions3().apply {
            autoPlay = true
        }

        player = factory.create(playerOptions)?.apply {
            setEventListener(PlayerSurfaceAdapter(this@AutoPlayVideoView))
        }

        val voiceButtonPlayerListener =
            VoiceButtonPlayerListener(this@AutoPlayVideoView)
        player?.addPlayerCallback(voiceButtonPlayerListener)
        player?.networkListener = DefaultFeatureConfig2()
    }

    /**
     * Expired data reports error code 1 and returns before a player is created.
     */
    fun startPlayback() {
        val data = videoData ?: return
        if (ExpireChecker.isExpired(data.expireTime)) {
            notifyPlayError(1, null)
            return
        }
        ensurePlayer()
        // videoData is read again after ensurePlayer; from here the vid is recorded and report and
        // perf values are reset for the new play.
        videoData?.let { data ->
            lastPlaySourceId = data.vid
            playParams.apply {
                params = data.params ?: emptyMap()
                duration = data.duration ?: 0L
                extraDuration = null
                source = "auto"
            }
            trackPlayStatus = data.trackVideoPlayStatus
            // The tracker is reset first, so a null url, vid or duration leaves the reset value in
            // place rather than the previous item's.
            takoVideoPerfTracker.reset()
            val startTracker = takoVideoPerfTracker
            val videoUrl = data.videoUrl
            val vid = data.vid
            startTracker.reported = false
            val perfData = startTracker.perfData
            perfData.startTime = System.currentTimeMillis()
            if (videoUrl != null) {
                perfData.videoUrl = videoUrl
            }
            if (vid != null) {
                perfData.vid = vid
            }
            val durationTracker = takoVideoPerfTracker
            val duration = data.duration
            if (duration != null) {
                durationTracker.perfData.duration = duration
            }

            val infoBuilderRequest = VideoRequestBuilder()
            infoBuilderRequest.vid = data.vid
            val cardParams = AwemeCardParams(infoBuilderRequest)
            cardParams.urls = Collections.singletonList(data.videoUrl)
            val request = cardParams.create().build()
            // The current mute state is copied into the request so a new play starts muted or not
            // as the button shows; businessTag defaults to "Tako".
            request.config.muted = muted
            request.config.businessTag = data.businessTag ?: "Tako"
            val videoRequest = request.videoRequest
            videoRequest.request = request

            val wrapper = AwemeCardWrapper(videoRequest).build()
            player?.play(wrapper)
        }
    }

    /**
     * Without a player nothing happens; a paused player is left alone, a playing one is paused,
     * and any other state is stopped.
     */
    fun pausePlayback() {
        val currentPlayer = player ?: return
        "Try pause, playState = ${currentPlayer.playState.state}, lastPlaySourceId = $lastPlaySourceId, videoData?.vid = ${videoData?.vid}"
        if (player?.playState?.isPaused == true) return
        if (player?.playState?.isPlaying == true) {
            currentPlayer.pause()
            return
        }
        // The last played vid wins over the current one: lastPlaySourceId null and vid "a" gives
        // stop("a"), while both null or empty gives a plain stop().
        val playId = lastPlaySourceId ?: videoData?.vid
        if (playId.isNullOrEmpty()) {
            currentPlayer.stop()
        } else {
            currentPlayer.stop(playId)
        }
    }

    /**
     * Without data nothing happens; without a player a fresh start creates one; a playing player
     * is left alone.
     */
    fun resumePlayback() {
        val data = videoData ?: return
        val currentPlayer = player
        if (currentPlayer == null) {
            startPlayback()
            return
        }
        val state = currentPlayer.playState
        if (state?.isPlaying == true) {
            return
        }
        // Resume is used only for a paused player on the same vid; after setData with another vid
        // or from a stopped state, playback restarts from the request.
        if (player?.playState?.isPaused == true && lastPlaySourceId != null && lastPlaySourceId == data.vid) {
            currentPlayer.resume()
        } else {
            startPlayback()
        }
    }

    /**
     * Clearing lifecycle lets the next attach register the observer again.
     */
    fun release() {
        lifecycle?.removeObserver(lifecycleObserver)
        lifecycle = null
        val container = controlContainer
        if (container != null) {
            // A container still under its original parent stays there; one moved into a host is
            // removed from that host, and controlHost is cleared in both cases.
            if ((container.parent as? ViewGroup) == controlParent) {
                controlHost = null
            } else {
                (container.parent as? ViewGroup)?.let {
                    ViewUtils5.detachFrom(container, it)
                }
                controlHost = null
            }
        }
        playParams.duration = 0L
        playParams.extraDuration = null
        playParams.params = emptyMap()
        // The player is released and nulled so the next ensurePlayer builds a new one; only
        // playResultCallback is cleared, so the other callbacks survive.
        player?.release()
        player = null
        lastPlaySourceId = null
        playResultCallback = null
    }

    fun setUIConfig(config: ButtonUiConfig?) {
        // A null config falls back to defaults rather than keeping the old one.
        uiConfig = config ?: ButtonUiConfig()
        applyUIConfig(uiConfig)
    }

    fun setCoverLoadedCallback(callback: ((Boolean) -> Unit)?) {
        coverLoadedCallback = callback
    }

    fun setMuteClickCallback(callback: ((Boolean) -> Unit)?) {
        muteClickCallback = callback
    }

    fun setPlayResultCallback(callback: ((PlayResult) -> Unit)?) {
        playResultCallback = callback
    }

    fun setData(data: VideoData4) {
        videoData = data
        // videoData is already assigned when a missing containerSize throws; otherwise both this
        // view and the cover are sized to the container.
        val material = data.containerSize ?: throw IllegalArgumentException("containerSize must not be null")
        ViewVisibility4.setSize(
            width = material.width,
            height = material.height,
            target = this
        )
        coverView?.let { cover ->
            val layoutParams = cover.layoutParams
            layoutParams.width = videoData?.containerSize?.width ?: 0
            layoutParams.height = videoData?.containerSize?.height ?: 0
            cover.layoutParams = layoutParams
        }

        // Null and blank cover urls are dropped; the cover is shown and loaded only when one
        // remains, and coverLoadedCallback gets true once the final image result is ready.
        val urls = videoData?.urlList
            ?.filter { !it.isNullOrBlank() }
            .orEmpty()

        if (urls.isNotEmpty()) {
            coverView?.setVisibility(View.VISIBLE)
            val imageRequest = ImageLoader.load(ImageUrlModel2(urls))
            val mDefaultPlaceholderColor = ThemeAttrResolver2.resolveColor(
                R.attr.yx, context
            )
            imageRequest.placeholderDrawable = mDefaultPlaceholderColor?.let { ColorDrawable(it) }
            imageRequest.imageDecoder = TakoPerfImageMonitor(videoData?.businessTag, emptyMap())
            imageRequest.imageView = coverView
            imageRequest.loadAsyncSafelyWithCallback(object : ImageRequestListener7() {
                override fun onImageFinalResultReady(isService: Boolean) {
                    coverLoadedCallback?.invoke(true)
                }
            })
        }

        // Scales the player container to fill the container while keeping the video's aspect
        // ratio: a container 300x400 with video 1080x1920 keeps width 300 and gets height 533, and
        // video 1920x1080 keeps height 400 and gets width 711.
        val vWidth = data.width
        val vHeight = data.height
        if (vWidth != null && vHeight != null && vWidth > 0 && vHeight > 0) {
            val parentWidth = videoData?.containerSize?.width ?: 0
            val parentHeight = videoData?.containerSize?.height ?: 0
            // A container with a zero side gives ratio 0, so the first branch runs with that
            // side's value.
            val parentRatio = if (parentWidth > 0 && parentHeight > 0) {
                parentWidth.toFloat() / parentHeight.toFloat()
            } else {
                0F
            }
            val videoRatio = vWidth.toFloat() / vHeight.toFloat()
            val scaledWidth: Int
            val scaledHeight: Int
            if (videoRatio >= parentRatio) {
                scaledWidth = (parentHeight.toFloat() * vWidth.toFloat() / vHeight.toFloat()).toInt()
                scaledHeight = parentHeight
            } else {
                scaledHeight = (parentWidth.toFloat() * vHeight.toFloat() / vWidth.toFloat()).toInt()
                scaledWidth = parentWidth
            }
            ViewVisibility4.setSize(
                width = scaledWidth,
                height = scaledHeight,
                target = playerContainer
            )
        }

        // Expired data reports error code 1 without creating a player; otherwise the player is
        // created here so startPlayback only needs to build and play the request.
        if (ExpireChecker.isExpired(data.expireTime)) {
            notifyPlayError(1, null)
            return
        }
        ensurePlayer()
    }

    /**
     * Refreshes the icon and reports the error code, with sub code 0 when none is given.
     */
    fun notifyPlayError(errorCode: Int, subCode: Int?) {
        updateControlIcon()
        playResultCallback?.invoke(
            PlayResult(
                errorCode,
                subCode ?: 0,
                videoUrl = videoData?.videoUrl
            )
        )
    }

    /**
     * muted is stored even without a player, so the next startPlayback still applies it through
     * the request.
     */
    fun setMuteState(isMuted: Boolean) {
        // 根据 isMuted 状态更新播放器的音量
        muted = isMuted
        if (isMuted) {
            player?.getRenderer()?.mute()
        } else {
            player?.getRenderer()?.unmute()
        }
        updateControlIcon()
    }

    /**
     * Moves the control container into host, centered, and does nothing if it is already there;
     * applyUIConfig then runs with controlHost set, which keeps it centered with zero margins.
     */
    fun setControlHost(host: ViewGroup) {
        val container = controlContainer ?: return
        val currentParent = container.parent as? ViewGroup
        if (currentParent === host) {
            return
        }
        currentParent?.let {
            ViewUtils5.detachFrom(container, it)
        }
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        host.addView(container, params)
        controlHost = host
        applyUIConfig(uiConfig)
    }

    /**
     * Icon priority is the speaker icon for the mute state when hasMuteIcon is set, then the play
     * icon when showIdleIcon is set; with neither the container is hidden and the icon left
     * unchanged.
     */
    fun updateControlIcon() {
        val central = controlIcon ?: return
        val config = uiConfig
        val iconRes = when {
            hasMuteIcon -> {
                if (muted) R.raw.icon_speaker_x_mark_fill_ltr else R.raw.icon_speaker_2_fill_ltr
            }
            config.showIdleIcon -> R.raw.icon_play_circle_fill
            else -> null
        }
        if (iconRes != null) {
            controlContainer?.show()
        } else {
            controlContainer?.hide()
            return
        }
        val builder = IconDrawableBuilder().apply {
            this.iconRes = iconRes
            // A non-zero tintColor is used as is; otherwise a theme color is resolved from a
            // wrapped context, falling back to 0.
            color = if (config.tintColor != 0) {
                config.tintColor
            } else {
                val c = ContextWrapper2.wrap(
                    context, followSystem = false
                )
                ThemeAttrResolver2.resolveColor(
                    R.attr.zy, c
                ) ?: 0
            }
            width = config.iconSize.width.dp
            height = config.iconSize.height.dp
        }
        central.setTuxIcon(builder)
    }

    companion object {
        private const val SHADOW_RADIUS = 0.2f
        private const val SHADOW_OFFSET = 0F
    }
}
