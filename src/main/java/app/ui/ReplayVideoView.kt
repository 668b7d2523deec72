package app.ui

import lambdas.RunnableLambda
import lambdas.SizeRunnable
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.util.AttributeSet
import android.util.Size
import android.view.TextureView
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.android.livesdk.livesetting.highlight.LiveReplayVideoPlayOptEnableSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AwS553S0100000_26
import kotlin.jvm.internal.AwS588S0100000_26

open class ReplayVideoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0), PlayerEventListener18 {

  var pendingBufferingTask: RunnableLambda? = null
  val mainHandlerLazy: DeferredValue2 = lazy(AFwS184S0000000_10.`get$arr$`(582))
  var needsStart = true
  internal var player: PlaybackTimer? = null
  internal var window: Window? = null
  internal var generalPopup = false
  var currentProgress = 0.0f
  internal var pendingLabel = ""
  var seekbarTouchCallback: ((Float) -> Float)? = null
  var startAndPauseCallback: ((Boolean) -> Unit)? = null
  var spiritBitmap: Bitmap? = null
  val resizeManager = VideoResizeState()

  internal var videoLength: Long = 0L
    set(value) {
      field = value
      val timeText = DecoderConfig.formatTime((value / 1000).toInt())
      videoDurationFromXml.text = timeText
      playerMaskFromXml.setTotalDuration(timeText)
    }

  internal var videoSize: Size? = null

  private var playerMask: PlayerControlView? = null
  private var videoDuration: TuxTextView? = null
  private var playCenter: PlayPauseImageView? = null
  private var playTime: TuxTextView? = null
  private var sliderCustomIcon: ControlButton? = null
  private var videoSurface: TextureView? = null
  private var videoContainer: VideoContainerView? = null
  private var cover: ImageView? = null
  private var playSide: ControlButton? = null
  private var slider: TuxSlider? = null
  private var spiritPreview: AppCompatImageView? = null
  private var tipText: TuxTextView? = null

  val hideTipRunnable: RunnableLambda

  internal var sliding = false

  var currentPercentage: () -> Float = AwS553S0100000_26(this, 808)

  var params: PopupWindowState? = null
    set(value) {
      field = value
      videoLength = value?.videoLengthMillis ?: 0L
      player = value?.presenter
      window = value?.window
      videoSize = null
      playerMaskFromXml?.needAnimation = true
      playerMaskFromXml?.needHide = value?.needHide ?: true
      playerMaskFromXml?.alwaysHideTimeView = value?.cancelable == true
      if (value == null || !value.dismissed) {
        playerMaskFromXml?.run {
          ViewUtils5.setVisibilityFlag(View.GONE, actionBarFromXml)
          refreshActionBar()
        }
        return
      }
      playerMaskFromXml?.run {
        ViewUtils5.setVisibilityFlag(DEFAULT_INT, actionBarFromXml)
        refreshActionBar()
      }
    }

  var playerMaskFromXml: PlayerControlView
    get() = playerMask ?: (findViewById<PlayerControlView>(R.id.q82).also { playerMask = it })
    set(value) { playerMask = value }

  var videoDurationFromXml: TuxTextView
    get() = videoDuration ?: (findViewById<TuxTextView>(R.id.video_duration).also { videoDuration = it })
    set(value) { videoDuration = value }

  var playCenterFromXml: PlayPauseImageView
    get() = playCenter ?: (findViewById<PlayPauseImageView>(R.id.q1j).also { playCenter = it })
    set(value) { playCenter = value }

  var playTimeFromXml: TuxTextView
    get() = playTime ?: (findViewById<TuxTextView>(R.id.q2i).also { playTime = it })
    set(value) { playTime = value }

  var sliderCustomIconFromXml: ControlButton
    get() = sliderCustomIcon ?: (findViewById<ControlButton>(R.id.uxc).also { sliderCustomIcon = it })
    set(value) { sliderCustomIcon = value }

  var videoSurfaceFromXml: TextureView
    get() = videoSurface ?: (findViewById<TextureView>(R.id.video_surface).also { videoSurface = it })
    set(value) { videoSurface = value }

  val videoView: TextureView
    get() = videoSurfaceFromXml

  var videoViewFromXml: VideoContainerView
    get() = videoContainer ?: (findViewById<VideoContainerView>(R.id.video_view).also { videoContainer = it })
    set(value) { videoContainer = value }

  var coverFromXml: ImageView
    get() = cover ?: (findViewById<ImageView>(R.id.cover).also { cover = it })
    set(value) { cover = value }

  var playSideFromXml: ControlButton
    get() = playSide ?: (findViewById<ControlButton>(R.id.q2b).also { playSide = it })
    set(value) { playSide = value }

  var sliderFromXml: TuxSlider
    get() = slider ?: (findViewById<TuxSlider>(R.id.ux8).also { slider = it })
    set(value) { slider = value }

  var ivSpiritPreviewFromXml: AppCompatImageView
    get() = spiritPreview ?: (findViewById<AppCompatImageView>(R.id.le3).also { spiritPreview = it })
    set(value) { spiritPreview = value }

  val mainHandler: Handler
    get() = mainHandlerLazy.value as Handler

  companion object {
    const val DEFAULT_INT: Int = 0
  }

  init {
    ViewUtils5.inflate(ViewUtils5.inflaterFrom(context), R.layout.dl_, this, true)
    tipText = findViewById(R.id.stg)
    playCenterFromXml.setThrottledClick(500L, AwS588S0100000_26(this, 681))
    playerMaskFromXml.setOnPlayerActionBarListener(PlaybackControlAdapter(this))
    hideTipRunnable = RunnableLambda(this, 178)
  }

  fun resetPlayer(stopPlayer: Boolean) {
    mainHandler.removeCallbacksAndMessages(null)
    pendingBufferingTask = null
    PlayerEventOwner.handler().removeCallbacksAndMessages(null)
    PlayerEventOwner.pendingTask = null
    playerMaskFromXml.apply {
      customSliding = false
      loading = false
      needShowMask = false
    }
    if (stopPlayer) {
      playerMaskFromXml.startAndPauseCallback = null
      player?.release()
    }
    needsStart = true
    PlayerStateHolder3.state = PlayerState.PLAYER_IDLE
  }

  fun releaseAll() {
    if (LiveReplayVideoPlayOptEnableSetting.enable()) {
      val manager = resizeManager
      val task = manager.pendingTask
      if (task != null) {
        manager.handler.removeCallbacks(task)
        LiveLogger.info("LiveReplayVideoResizeManager", "Cancelled pending resize task")
      }
      manager.pendingTask = null
      manager.lastVideoSize = null
      manager.lastWidth = 0
      manager.lastHeight = 0
      manager.forceResize = false
    }
    HandlerHook.viewRemoveCallbacks(this, hideTipRunnable)
    resetPlayer(true)
  }

  fun pausePlayer() {
    player?.let {
      it.pause()
      showPausedState()
    }
  }

  fun resumePlayer() {
    if (!needsStart && PlayerStateHolder3.state == PlayerState.PLAYER_PAUSE) {
      player?.let {
        needsStart = false
        it.prepare()
        showPlayingState()
      }
    }
  }

  final override fun onSeekProgress(fraction: Float, direction: Int) {
    tipText?.let { ViewUtils5.setAlphaValue(it, fraction) }
  }

  fun showPausedState() {
    if (PlayerStateHolder3.state != PlayerState.PLAYER_IDLE) {
      PlayerStateHolder3.state = PlayerState.PLAYER_PAUSE
    }
    playCenterFromXml.setImageDrawable(playCenterFromXml.stateDrawable)
    if (params?.shown == true) {
      prepareView(playCenterFromXml)
      playCenterFromXml.alpha = 1.0f
    }
    playSideFromXml.hide()
    playerMaskFromXml.resetView()
    playerMaskFromXml.onPlayStart(false)
    mainHandler.removeCallbacksAndMessages(null)
  }

  fun showPlayingState() {
    ViewUtils5.setVisibility(ivSpiritPreviewFromXml, View.INVISIBLE)
    val containerView: View = videoViewFromXml
    val oldContainerVisibility = containerView.visibility
    containerView.visibility = View.VISIBLE
    AttachInfoRecomputeHelper.onVisibilityChanged(oldContainerVisibility, View.VISIBLE, containerView)
    val maskView: View = playerMaskFromXml
    val oldMaskVisibility = maskView.visibility
    maskView.visibility = View.VISIBLE
    AttachInfoRecomputeHelper.onVisibilityChanged(oldMaskVisibility, View.VISIBLE, maskView)
    PlayerStateHolder3.state = PlayerState.PLAYER_START
    if (params?.shown == true) {
      prepareView(playCenterFromXml)
      playCenterFromXml.alpha = 0.0f
    }
    playCenterFromXml.setImageDrawable(playCenterFromXml.playingDrawable)
    playSideFromXml.show()
    PlayerEventOwner.handler().removeCallbacksAndMessages(null)
    playerMaskFromXml.resetView()
  }

  fun pauseByUser() {
    player?.let {
      needsStart = true
      it.pause()
      showPausedState()
    }
  }

  fun setProgressPercent(percent: Float) {
    val clamped = minOf(maxOf(percent, 0.0f), 1.0f)
    player?.setSpeed(clamped * 100)
  }

  fun seekTo(percentage: Float, isScroll: Boolean) {
    val p = if (percentage > 1.0f) 1.0f else percentage
    player?.let { presenter ->
      needsStart = false
      val position = (p * videoLength).toInt()
      when {
        PlayerStateHolder3.state == PlayerState.PLAYER_IDLE || isScroll -> presenter.start(position)
        PlayerStateHolder3.state == PlayerState.PLAYER_PAUSE -> {
          if (p >= 0.0f) {
            presenter.setSpeed(100 * p)
            currentProgress = p
          }
          presenter.prepare()
        }
        else -> presenter.setSpeed(p * 100)
      }
      showPlayingState()
    }
  }

  fun showTip(forcePlay: Boolean) {
    HandlerHook.viewRemoveCallbacks(this, hideTipRunnable)
    setVisible(tipText)
    if (forcePlay) {
      tipText?.text = ViewHelper3.getStringOrEmpty(R.string.x5u)
    } else {
      tipText?.text = ViewHelper3.getStringOrEmpty(R.string.x64)
    }
    HandlerHook.viewPostDelay(this, hideTipRunnable, 2000L)
  }

  fun showSpiritPreview(bitmap: Bitmap) {
    if (bitmap == spiritBitmap) {
      return
    }
    spiritBitmap = bitmap
    ViewUtils5.setVisibility(ivSpiritPreviewFromXml, View.VISIBLE)
    val containerView: View = videoViewFromXml
    val oldContainerVisibility = containerView.visibility
    containerView.visibility = View.INVISIBLE
    AttachInfoRecomputeHelper.onVisibilityChanged(oldContainerVisibility, View.INVISIBLE, containerView)
    val maskView: View = playerMaskFromXml
    val oldMaskVisibility = maskView.visibility
    maskView.visibility = View.INVISIBLE
    AttachInfoRecomputeHelper.onVisibilityChanged(oldMaskVisibility, View.INVISIBLE, maskView)
    ivSpiritPreviewFromXml.setImageBitmap(bitmap)
    ivSpiritPreviewFromXml.scaleType = ImageView.ScaleType.CENTER_CROP
  }

  fun setVideoDimensions(width: Int, height: Int) {
    if (width != 0 && height != 0) {
      videoSize = Size(width, height)
      requestLayout()
    }
  }

  final override fun onVideoRetry() {
    ViewUtils5.setVisibilityQuick(playerMaskFromXml.videoRetryFromXml, View.VISIBLE)
  }

  final override fun onVideoError(errorCode: Int, reason: String) {
    ViewUtils5.setVisibilityQuick(playerMaskFromXml.videoErrorFromXml, View.VISIBLE)
  }

  final override fun onPlayError(code: Int, retryCount: Int, delay: Long) {
    ViewUtils5.setVisibilityCached(View.GONE, coverFromXml)
    ViewUtils5.setVisibilityQuick(playerMaskFromXml.videoErrorFromXml, View.GONE)
  }

  final override fun onBufferedPercent(bitrate: String, size: Long, percent: Int) {
    sliderFromXml.setSecondaryProgress((percent * 1.0f / 100 * 10000).toInt())
  }

  final override fun onBuffering(isBuffering: Boolean) {
    if (isBuffering) {
      playerMaskFromXml.resetView()
      mainHandler.removeCallbacksAndMessages(null)
      val runnable = RunnableLambda(this, 179)
      pendingBufferingTask = runnable
      ViewUtils5.postDelayed(1000L, mainHandler, runnable)
      return
    }
    playerMaskFromXml.onPlayStart(true)
    mainHandler.removeCallbacksAndMessages(null)
  }

  final override fun onDecoderBuffering(isBuffering: Boolean) {}

  public final override fun onMeasure(widthSpec: Int, heightSpec: Int) {
    super.onMeasure(widthSpec, heightSpec)
    if (View.MeasureSpec.getMode(heightSpec) != 1073741824) return
    val width = View.MeasureSpec.getSize(widthSpec)
    val height = View.MeasureSpec.getSize(heightSpec)
    if (generalPopup) return
    val size = videoSize ?: return
    if (!LiveReplayVideoPlayOptEnableSetting.enable()) {
      HandlerHook.viewPost(this, SizeRunnable(this, size, width, height, 0))
      return
    }
    val isLoading = playerMaskFromXml?.loading == true
    val manager = resizeManager
    if (!(size.width > 0 && size.height > 0 && width > 0 && height > 0)) {
      LiveLogger.info("LiveReplayVideoResizeManager", "Invalid parameters, skipping resize")
      return
    }
    if (manager.lastVideoSize == size && manager.lastWidth == width && manager.lastHeight == height &&
      !manager.forceResize
    ) {
      LiveLogger.info("LiveReplayVideoResizeManager", "Parameters unchanged, skipping resize")
      return
    }
    // Only one resize is queued at a time; it waits longer while the mask shows loading
    if (manager.pendingTask == null) {
      val delay = if (isLoading) 300L else 0L
      val task = ResizeTask(manager, this, size, width, height)
      manager.pendingTask = task
      ViewUtils5.postDelayed(delay, manager.handler, task)
      LiveLogger.info("LiveReplayVideoResizeManager", "Resize scheduled with delay: ${delay}ms")
    }
  }

  final override fun onPausePlay(reason: String) {}

  final override fun onPlayCompleted(reason: String) {
    ViewUtils5.setVisibilityCached(View.VISIBLE, coverFromXml)
    sliderFromXml.setProgress(0)
  }

  final override fun onPlayProgressChange(position: Float) {
    if (playerMaskFromXml.customSliding) {
      return
    }
    val posSeconds = position / 100.0f
    if (params?.touchOutsideEnabled == true) {
      currentProgress = position
    }
    playTimeFromXml.text = DecoderConfig.formatPlayTime(posSeconds, (videoLength / 1000).toInt())
    if (!sliding && params?.touchOutsideEnabled?.isNotTrue == true) {
      sliderFromXml.setProgress((posSeconds * 10000).toInt())
    }
  }

  final override fun onPreparePlay(reason: String) {}

  final override fun onResumePlay(reason: String) {}

  final override fun onVideoSizeChanged(reason: String, width: Int, height: Int) {}
}
