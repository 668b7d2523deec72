/*
 * Shows a feed-card video, decides whether it may autoplay, drives the base player, and copies
 * playback into the card's play stats, time overlay and track events. Lazy getters find the host
 * container, its parsed play config, the reporter and player services and the time overlay on
 * first use, then cache them. A play runs in order: requestPlay marks exposure, playMedia opens
 * the allowPlay gate, and playReal starts the base player. Player callbacks then update card state
 * only when matchesSource accepts their source id. setSrc resets the per-source flags on a new
 * source, attach registers with the player service, and detach or release unregister.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.SystemClock
import android.text.TextUtils
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel
import com.ss.android.ugc.aweme.settings.EcomLynxVideoPlayerSettings
import app.lynx.s
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class MixMallVideoView(
  context: Context,
  val lynxContext: s
) : BaseVideoView(context, null, 0), VideoPlayerItem {

  /**
   * Set after a non-looping completion. It is cleared by setSrc on a new source and by attach,
   * detach and release. pauseMedia reads it so that no play_break is reported after play_over.
   */
  @Volatile
  private var playEnd = false

  /**
   * Total length, read as Long by the time overlay and by the progress percent. While it is null
   * the percent divides by 1 instead, and the overlay gets a duration of 0.
   */
  var duration: Double? = null

  /**
   * Filled once by the config getter. Nothing here clears it, so a later change to the item's
   * config is not picked up.
   */
  private var configCache: EcPlayConfig? = null

  private var containerView: BindableFrameLayout<LynxItemVoImpl>? = null

  /**
   * The service as looked up on attach. The playService getter returns it only when every autoplay
   * gate passes.
   */
  private var playServiceCache: MixMallPlayer? = null

  private var reporterServiceCache : TrackEventReporter? = null

  /**
   * Set from onRenderFirstFrame for a matching source and preferred over origSourceId by videoId.
   */
  private var videoIdOverride: String? = null

  private var timeViewCache: VideoTimeViewWithHost? = null

  /**
   * Wall-clock start of the last playReal that passed its gate, cleared on a source change.
   */
  private var playStartMillis: Long? = null

  /**
   * Exposure flag set by requestPlay. It is also what isPlaying reports, whatever the player
   * itself is doing.
   */
  @Volatile
  var exposed = false

  /**
   * Last whole number of remaining seconds pushed to the overlay. It is seeded on the first
   * progress tick and is not reset by setSrc.
   */
  private var lastSecond: Int? = null

  /**
   * Becomes true only in playMedia, and is cleared by pauseMedia, release and a source change.
   * playReal returns early and clearEnvironment does nothing while it is false.
   */
  @Volatile
  private var allowPlay = false

  /**
   * Makes playReal call clearEnvironment at most once per source, until setSrc sees a different
   * source.
   */
  @Volatile private var envCleared = false

  /**
   * Login state is queried once, so later login or logout is not seen by the playService gate.
   */
  private var loginCache: Boolean? = null

  private var exposureSource: String = ""

  override val itemView: View
    get() = this

  override val mediaSrc: String?
    get() = src

  /**
   * Resolves the parent of the lynxContext root view. If the cast fails it returns null and tries
   * again on the next access.
   */
  override val containerCallback: Loadable<LynxItemVoImpl>?
    get() {
      if (containerView == null) {
        containerView = lynxContext.LJIILIIL()?.parent as? BindableFrameLayout<LynxItemVoImpl>
      }
      return containerView
    }

  /**
   * Parses the item's raw config once. While the container or item data is missing it returns null
   * and retries on the next access.
   */
  override val config: EcPlayConfig?
    get() {
      if (configCache == null) {
        MixMallLogger.logPerf(TAG, "initConfig")
        configCache = containerCallback?.data?.itemInfo?.config?.let { config ->
          PlayConfigParser.parseConfig(config).also { MixMallLogger.logPerf(TAG, "initConfig: $it") }
        }
      }
      return configCache
    }

  /**
   * Looked up from the container controller's registry. A null result is not cached, so the lookup
   * repeats until it succeeds.
   */
  val reporterService: TrackEventReporter?
    get() {
      if (reporterServiceCache == null) {
        reporterServiceCache = containerCallback?.controller?.serviceRegistry?.getService(
          TrackEventReporter::class.java
        )
      }
      return reporterServiceCache
    }

  /**
   * Makes play, card_emit_play and EMIT_PLAY fire once per playback. onPlaying, onPlayFailed and
   * setSrc reset it, so the next playReal reports again.
   */
  private var cardEmitted = false
  /**
   * Elapsed-realtime costs of setSrc, playReal and pauseMedia, where pauseMedia is timed only when
   * pauseAll is true.
   */
  private var setSrcCost: Long? = null
  private var playCost: Long? = null
  private var pauseCost: Long? = null

  /**
   * vodTag, enterFrom and vodSceneTag reach the player only while ExperimentSetting5952 is
   * enabled.
   */
  var vodTag: String? = null

  var enterFrom: String? = null

  var vodSceneTag: String? = null

  private val playService: MixMallPlayer?
    get() {
      // Any failing gate hides the player service, so register, unregister on release and
      // onPlayOver are silently skipped. With no config at all, the cached service is returned ungated.
      config?.run {
        if (autoPlay != 1) {
          MixMallLogger.logDeferred(MixMallLogger)
          return null
        }

        // Config requires login: no autoplay while logged out
        if (loginRequired == 1) {
          // Queried lazily, only when the config requires login.
          if (loginCache == null) {
            loginCache = accountService().isLogin()
          }
          if (loginCache == false) {
            MixMallLogger.logDeferred(MixMallLogger)
            return null
          }
        }

        if (!isLocallyAllowed()) {
          MixMallLogger.logDeferred(MixMallLogger)
          return null
        }

        if (!isNetworkAllowed(context)) {
          MixMallLogger.logDeferred(MixMallLogger)
          return null
        }

        if (!isCacheAllowed()) {
          MixMallLogger.logDeferred(MixMallLogger)
          return null
        }
      }
      return playServiceCache
    }

  override var scene: String? = "tt_shop_mall"

  override val playToken: String
    get() = "video"

  /**
   * Falls back to origSourceId until a first frame of a matching source supplies an override.
   */
  override val videoId: String
    get() = videoIdOverride ?: origSourceId

  override val isPlaying: Boolean
    get() = exposed

  override val videoEnterFrom: String?
    get() = if (ExperimentSetting5952.isEnabled()) enterFrom else null

  /**
   * Gives a single-entry map under key "gec". It is null unless the experiment is on and
   * vodSceneTag is non-empty.
   */
  override val videoSceneTag: Map<String, String>?
    get() = if (ExperimentSetting5952.isEnabled() && vodSceneTag.isNonEmpty()) {
      linkedMapOf("gec" to (vodSceneTag ?: ""))
    } else {
      null
    }

  override val videoTag: String?
    get() = if (ExperimentSetting5952.isEnabled()) vodTag else null

  /**
   * Clears the global PlaybackFlags.isPlayingFlag before the base handling. For a matching source
   * it re-arms cardEmitted, marks the overlay as playing, and derives the status from playStatus
   * by passing null.
   */
  override fun onPlaying(sourceId: String?) {
    MixMallLogger.logPerf(TAG, "onPlaying: $sourceId")
    updateStatus("onPlaying")
    PlaybackFlags.isPlayingFlag = false
    super.onPlaying(sourceId)
    if (matchesSource(sourceId)) {
      cardEmitted = false
      setTimeViewPlaying(true)
      updatePlayStatus(null)
      reportCardEvent(this, "card_play_success")
    }
  }

  /**
   * For a matching source, sends "times" as the count before the increment, so the first
   * completion sends 0. When PlaybackFlags.isDisabledFlag is set, only the event is sent.
   */
  override fun onPlayCompleted(sourceId: String?) {
    MixMallLogger.logPerf(TAG, "onPlayCompleted: $sourceId")
    updateStatus("onPlayCompleted")
    if (matchesSource(sourceId)) {
      val times = completeCount
      completeCount = times + 1
      dispatchCustomEvent("onCompleted", mutableMapOf("times" to times))
      if (!PlaybackFlags.isDisabledFlag) {
        val playConfig = configCache
        // Playback carries on when replayMode is 1 or the view is looping. Otherwise it shows the
        // poster, stops, rewinds to 0, marks playEnd and reports play_over.
        if ((playConfig == null || playConfig.replayMode != 1) && !looping) {
          posterView.setViewAlpha(1f)
          baLabel?.setLabelAlpha(0f)
          stopPlayback()
          player?.seek(0f)
          playEnd = true
          recordPlayEvent("play_over")
          reportPlayEvent("play_over")
          setTimeViewPlaying(false)
          // Goes through the gated getter, so onPlayOver is skipped when any autoplay gate fails.
          playService?.onPlayOver(false, false)
        }
        // Resets the visible overlay to the full duration after the completion.
        if (timeView?.showTime == true) {
          duration?.let { seekTimeView(it.toLong()) }
        }
      }
    }
  }

  override fun onPlayFailed(error: PlayErrorInfo) {
    "onPlayFailed: $error"
    MixMallLogger.logWarning()
    updateStatus("onPlayFailed  $error")
    super.onPlayFailed(error)
    if (matchesSource(error.sourceId)) {
      cardEmitted = false
      updatePlayStatus(null)
      // Code and message are read before the coroutine starts, so the launched block does not need
      // the error object.
      val errorCode = error.errorCode
      val errorMessage = error.toString()
      CoroutineScope(defaultPool).launch {
        trackCardEvent("card_play_error", this@MixMallVideoView, errorCode, errorMessage)
      }
    }
  }

  override fun onRenderFirstFrame(info: FirstFrameInfo?) {
    MixMallLogger.logPerf(TAG, "onRenderFirstFrame")
    updateStatus("onRenderFirstFrame")
    setManuallyPaused(false)
    super.onRenderFirstFrame(info)
  }

  override fun isSameSource(sourceId: String?): Boolean {
    return matchesSource(sourceId)
  }

  /**
   * play_break and card_emit_stop are reported once per allowed session, and only when the clip
   * has not already ended. With pauseAll false, as on detach, the player is not paused, but the
   * poster and overlay are reset all the same.
   */
  override fun pauseMedia(pauseAll: Boolean) {
    val startTs = SystemClock.elapsedRealtime()
    MixMallLogger.logPerf(TAG, "pauseMedia: pauseAll:$pauseAll, $this")
    if (DEBUG_VIEW) {
      updateTrigger("pauseMedia")
    }
    if (allowPlay) {
      allowPlay = false
      if (!playEnd) {
        recordPlayEvent("play_break")
        reportPlayEvent("play_break")
        reportCardEvent(this, "card_emit_stop")
      }
    }
    if (pauseAll) {
      pause()
    }
    // Resets the overlay to the full duration, marks it as not playing, and shows the poster over
    // the video.
    duration?.toDouble()?.let {
      seekTimeView(it.toLong())
      setTimeViewPlaying(false)
    }
    posterView.setViewAlpha(1f)
    baLabel?.setLabelAlpha(0f)
    updatePlayStatus(false)
    if (pauseAll) {
      pauseCost = SystemClock.elapsedRealtime() - startTs
    }
  }

  /**
   * Forces looping when the strategy's videoLoop is 1 and otherwise leaves loop unchanged. The
   * service is looked up once, but register goes through the gated getter, so a failing gate skips
   * registration.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    PlayStrategyHolder.strategy.videoLoop.takeIf { it == 1 }?.let {
      loop = true
    }
    MixMallLogger.logPerf(TAG, "onAttachedToWindow: $this")
    if (DEBUG_VIEW) {
      updateTrigger("onAttachedToWindow")
    }
    if (playServiceCache == null) {
      playServiceCache = (lynxContext.LJIILIIL()?.parent as? BindableFrameLayout<*>)?.mixMallController?.serviceRegistry?.getService(
        MixMallPlayer::class.java
      )
    }
    playEnd = false
    playService?.register(this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    MixMallLogger.logPerf(TAG, "onDetachedFromWindow: $this")
    if (DEBUG_VIEW) {
      updateTrigger("onDetachedFromWindow")
    }
    // The non-pausing variant: it reports a break and resets the visuals only.
    pauseMedia(false)
    playEnd = false
    // Uses the raw cache rather than the gated getter, so it unregisters even when a gate now
    // fails.
    playServiceCache?.unregister(this)
  }

  override fun isVideoOptEnabled(): Boolean {
    return MixMallLoadConfigs.getCurrentConfig().videoOpt?.toInt() == 1
  }

  /**
   * Does nothing until playMedia has opened the gate. After that it sets envCleared, so the base
   * cleanup runs once per source.
   */
  override fun clearEnvironment() {
    if (!allowPlay) return
    MixMallLogger.logPerf(TAG, "clearEnvironment...")
    super.clearEnvironment()
    envCleared = true
  }

  /**
   * Readiness follows the player's live state, not the exposure flag behind isPlaying.
   */
  override fun isReady(): Boolean {
    return isPlayingNow
  }

  override fun prepareRender() {
    super.prepareRender()
    // Posts the overlay update to the view and passes the full duration, so the overlay starts
    // from the total length.
    duration?.toDouble()?.let { HandlerHook.viewPost(this) { seekTimeView(it.toLong()) } }
  }

  override fun release() {
    // Closed before the base release, so any later playReal is skipped until playMedia runs again.
    allowPlay = false
    super.release()
    MixMallLogger.logPerf(TAG, "release: $this")
    if (DEBUG_VIEW) {
      updateTrigger("release")
    }
    playEnd = false
    // Goes through the gated getter, so unregistering here is skipped when a gate fails.
    playService?.unregister(this)
  }

  override fun pause() {
    MixMallLogger.logPerf(TAG, "pause: $src")
    if (DEBUG_VIEW) {
      updateTrigger("pause")
    }
    super.pause()
  }

  /**
   * The only place that opens allowPlay, after which it starts playback through playReal.
   */
  override fun playMedia() {
    "playMedia: $src"
    MixMallLogger.resetPerfLogger()
    if (DEBUG_VIEW) {
      updateTrigger("playMedia")
    }
    allowPlay = true
    playReal(null)
  }

  override fun playReal(function: (() -> Unit)?) {
    // Adds a text overlay for trigger, status and ratio, but only in local-test builds with
    // DEBUG_VIEW on.
    if (applicationService().isLocalTest() && DEBUG_VIEW) {
      if (applicationService().isLocalTest()) {
        val view = TextView(context)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
          gravity = Gravity.BOTTOM
          topMargin = DimensionUtils.dp(100)
        }
        view.applyLayoutParams(params)
        view.apply {
          setBackgroundColor(Color.GRAY)
          setTextColor(Color.WHITE)
          setTypeface(null, Typeface.BOLD)
          textSize = 10f
        }
        debugView = view
        addView(view)
        refreshDebugView()
      }
      updateTrigger("playReal")
    }
    // Skips without a gate or a source, so calls from the base class before playMedia do not start
    // playback.
    if (!allowPlay || src.isNullOrEmpty()) {
      "playReal skip: allowPlay: $allowPlay, src: $src"
      MixMallLogger.resetPerfLogger()
      return
    }

    val startTs = SystemClock.elapsedRealtime()
    playStartMillis = System.currentTimeMillis()
    MixMallLogger.logPerf(TAG, "playReal: $this")
    if (!envCleared) {
      clearEnvironment()
    }
    // Rewinds before the base start, so every allowed playReal begins at position 0.
    player?.seek(0f)
    super.playReal(function)
    // Sends the first-play stats, track events and EMIT_PLAY once, until cardEmitted is re-armed.
    if (!cardEmitted) {
      recordPlayEvent("play")
      reportPlayEvent("play")
      reportCardEvent(this, "card_emit_play")
      cardEmitted = true
      launchInView(defaultPool) { emitPlayerState(PlayerEmitType.EMIT_PLAY) }
    }
    playCost = SystemClock.elapsedRealtime() - startTs
  }

  /**
   * The ratio is kept only for the debug overlay, in local-test builds.
   */
  override fun updateRatio(ratio: Float) {
    if (DEBUG_VIEW) {
      if (applicationService().isLocalTest()) {
        this.ratio = ratio.toString()
      }
    }
  }

  /**
   * Both parsers return null when play_addr.url_key is missing or empty, reporting the video size
   * and first URL instead. For example, width 720, height 1280, url_list ["u"] and no url_key
   * gives reportSize(720, 1280, "u") and null. With the new parser enabled, the whole JSON is then
   * deserialized into Aweme.
   */
  override fun sourcePlayUrl(json: String?): Aweme? {
    if (EcomLynxVideoPlayerSettings.isNewParserEnabled()) {
      return json?.let { jsonStr ->
        try {
          var width = 0
          var height = 0
          var url: String? = null

          val jsonObject = JSONObject(jsonStr)
          val videoObj = jsonObject.optJSONObject("video")
          val playAddrObj = videoObj?.optJSONObject("play_addr")
          val isUrlKeyMiss = TextUtils.isEmpty(playAddrObj?.optString("url_key"))
          if (videoObj != null) {
            width = videoObj.optInt("width")
            height = videoObj.optInt("height")
          }

          while (playAddrObj != null) {
            val urlList = playAddrObj.optJSONArray("url_list")
            if (urlList != null) {
              url = urlList.optString(0)
            }
            break
          }

          if (isUrlKeyMiss) {
            reportSize(width, height, url.orEmpty())
            return null
          }

          return ECJsonUtil.jsonParser().parse(json, Aweme::class.java)
        } catch (e: Throwable) {
          // malformed JSON yields no Aweme
        }
        null
      }
    }
    // Older path: builds a minimal Aweme holding the id, the play address (uri, url_key and a
    // one-element URL list), the size and the ratio.
    json?.let { jsonStr ->
      var width = 0
      var height = 0
      var ratio: String? = null
      var uri: String? = null
      var urlKey: String? = null
      var url: String? = null
      try {
        val jsonObject = JSONObject(jsonStr)
        val aid = jsonObject.optString("aweme_id")
        jsonObject.optJSONObject("video")?.also {
          width = it.optInt("width")
          height = it.optInt("height")
          ratio = it.optString("ratio")
          it.optJSONObject("play_addr")?.also {
            uri = it.optString("uri")
            urlKey = it.optString("url_key")
            val urlList = it.optJSONArray("url_list")
            if (urlList != null) {
              url = urlList.optString(0)
            }
          }
        }

        if (TextUtils.isEmpty(urlKey)) {
          reportSize(width, height, url.orEmpty())
          return null
        }

        return Aweme().also {
          it.aid = aid
          it.video = Video().also {
            it.playAddr = VideoUrlModel().also {
              it.uri = uri
              it.urlKey = urlKey
              it.urlList = arrayListOf(url.orEmpty())
            }
            it.width = width
            it.height = height
            it.ratio = ratio
          }
        }
      } catch (e: Throwable) {
        // malformed JSON yields no Aweme
      }
    }
    return null
  }

  /**
   * Clears the old image first. It resizes only when force-resize is enabled and the scene has a
   * configured size.
   */
  override fun loadPoster(imageView: RemoteImageView, url: String?) {
    imageView.resetImage()
    val bizScene = ImageBizScene.SHOP_MALL_VIDEO_CARD
    ImageSceneTracker.track(url, bizScene, null, null, false, false, null, null)
    val sceneKey = bizScene.value
    val size = if (LynxImageSettings.current.enableLynxForceResize) {
      ImageResizeConfig.getSceneSizes()[sceneKey] as Size?
    } else {
      null
    }
    val request = MallImageLoader.load(url)
    if (size != null) {
      request.resizeWidth = size.width
      request.resizeHeight = size.height
    }
    request.targetView = imageView
    request.submit()
  }

  /**
   * Dispatches for every source, but takes the id override only from a matching one.
   */
  override fun onRenderFirstFrame(sourceId: String?, info: FirstFrameInfo?) {
    PlayerEventDispatcher.dispatchRenderFirstFrame(
      mixMallPlayer = this,
      sourceId, info
    )
    if (matchesSource(sourceId)) {
      videoIdOverride = sourceId
    }
  }

  /**
   * The dispatcher sees every pause. For a matching source, the overlay is reset to the full
   * duration and the status is derived again.
   */
  override fun onPausePlay(sourceId: String?, info: PlayInfo?) {
    MixMallLogger.logPerf(TAG, "onPausePlay: $sourceId")
    updateStatus("onPausePlay")
    PlayerEventDispatcher.dispatchPausePlayWithInfo(
      mixMallPlayer = this,
      sourceId, info
    )
    if (matchesSource(sourceId)) {
      duration?.toDouble()?.let { seekTimeView(it.toLong()) }
      setTimeViewPlaying(false)
      updatePlayStatus(null)
    }
  }

  /**
   * The overlay counts down the remaining seconds. For example, with duration 15000, position 3200
   * leaves 11800, which is 11 seconds. Against the seeded 15 the difference is at least 1, so the
   * overlay seeks to 11000. At position 3700, 11300 is still 11, so nothing changes.
   */
  override fun onPlayProgressChange(sourceId: String?, position: Long, duration: Long) {
    PlayerEventDispatcher.dispatchPlayProgressChange(
      mixMallPlayer = this,
      sourceId, position, duration
    )
    updateStatus("onPlayProgressChange $position")
    if (matchesSource(sourceId)) {
      // Progress with a closed gate is only logged as a warning. Processing carries on.
      if (!allowPlay) {
        "onPlayProgressChange error!!! allowPlay=false, sourceId:$sourceId, $this"
        MixMallLogger.logWarning()
      }

      if (timeView?.showTime == true) {
        if (lastSecond == null) {
          lastSecond = try {
            (duration / 1000).toInt()
          } catch (ignore: Exception) {
            0
          }
        }
        if (position > 0) {
          // A position past the duration clamps the remaining time to 0. A position of 0 skips the
          // overlay update entirely.
          val passSeconds = if (position > duration) {
            0L
          } else {
            duration - position
          }
          val currentSecond = try {
            (passSeconds / 1000).toInt()
          } catch (ignore: Exception) {
            0
          }

          if (lastSecond?.let { abs(currentSecond - it) >= 1 } == true) {
            lastSecond = currentSecond
            lastSecond?.let { seekTimeView(it * 1000L) }
          }
        }
      }
      // Stats are refreshed on every matching tick, even while the overlay is hidden.
      updateProgressStats()
    }
  }

  override fun isPlayEnd(): Boolean {
    return playEnd
  }

  override fun setPlayEnd(playEnd: Boolean) {
    this.playEnd = playEnd
  }

  /**
   * A changed URL hides the poster and the label and clears the poster tag before the base loads
   * it. The same URL leaves them as they are.
   */
  override fun setPoster(poster: String?) {
    if (posterUrl != poster) {
      posterView.tag = null
      posterView.setViewAlpha(0f)
      baLabel?.setLabelAlpha(0f)
    }
    super.setPoster(poster)
  }

  /**
   * Ignores its argument and always passes scene, falling back to the default scene when scene is
   * null.
   */
  override fun setSinglePlayerScene(singlePlayerScene: String?) {
    super.setSinglePlayerScene(scene ?: "tt_shop_mall")
  }

  override fun setSrc(src: String?) {
    val startTs = SystemClock.elapsedRealtime()
    "setSrc: $src"
    MixMallLogger.logWarning()
    // Flags are reset only for a different source. Setting the same source keeps the current play
    // state.
    if (this.src != src) {
      envCleared = false
      allowPlay = false
      playEnd = false
      exposed = false
      playStartMillis = null
      cardEmitted = false
    }
    super.setSrc(src)
    setSrcCost = SystemClock.elapsedRealtime() - startTs
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    super.onStateChanged(source, event)
  }

  /**
   * Precedence is the live player first, then the global isPlayingFlag as INIT, otherwise STOP.
   */
  private val playStatus: String
    get() = when {
      isPlayingNow -> PlayStatus.PLAYING.status
      PlaybackFlags.isPlayingFlag -> PlayStatus.INIT.status
      else -> PlayStatus.STOP.status
    }

  /**
   * Looked up by the "feed-video-time" selector. While it is missing, each access retries the
   * lookup and logs a warning.
   */
  private val timeView: VideoTimeViewWithHost?
    get() {
      if (timeViewCache == null) {
        timeViewCache = lynxContext.LJIILIIL().findViewByIdSelector(
          "feed-video-time"
        ) as? VideoTimeViewWithHost
      }
      if (timeViewCache == null) {
        MixMallLogger.logWarning()
      }
      return timeViewCache
    }

  /**
   * Returns whether exposed changed. Turning it from false to true counts an exposure and reports
   * card_exposure. Arming again while already exposed re-emits EXPOSURE without counting. Any
   * change to false returns early without emitting.
   */
  override fun requestPlay(armed: Boolean): Boolean {
    if (!exposed) {
      if (armed) {
        exposureSource = ""
        with(this@MixMallVideoView.containerCallback?.data?.itemState?.playStats) {
          this?.exposureCount = (this?.exposureCount ?: 0) + 1
        }
        reportCardEvent(this, "card_exposure")
      } else {
        val changed = exposed != armed
        exposed = armed
        return changed
      }
    } else if (!armed) {
      val changed = exposed != armed
      exposed = armed
      return changed
    }
    launchInView(defaultPool) { emitPlayerState(PlayerEmitType.EXPOSURE) }
    val changed = exposed != armed
    exposed = armed
    return changed
  }

  /**
   * Event names other than play, play_break and play_over are ignored. On a break at position 4500
   * with duration 9000, progressPercent becomes 50. A zero duration throws inside runCatching and
   * gives 0. A null duration divides by 1 and clamps to 100.
   */
  fun recordPlayEvent(event: String) {
    val videoView = this
    with(videoView.containerCallback?.data?.itemState?.playStats) {
      when (event) {
        "play" -> {
          this?.playCount = (this?.playCount ?: 0) + 1
          this?.position = 0
          this?.progressPercent = 0
          this?.playStatus = videoView.playStatus
        }

        "play_break" -> {
          this?.playBreakCount = (this?.playBreakCount ?: 0) + 1
          this?.position = videoView.currentPosition ?: 0
          this?.progressPercent = runCatching {
            (
                    (this?.position ?: 0) * 100 /
                            (videoView.duration?.toLong() ?: 1)
                    ).toInt()
          }.getOrDefault(0)
            .coerceIn(0, 100)
          this?.playStatus = videoView.playStatus
        }

        "play_over" -> {
          this?.playOverCount = (this?.playOverCount ?: 0) + 1
          this?.position = videoView.duration?.toLong() ?: 0
          this?.progressPercent = 100
          this?.playStatus = videoView.playStatus
        }
      }
    }
  }

  /**
   * true and false force PLAYING or STOP, while null derives the status from playStatus. The
   * progress stats are refreshed first in every case.
   */
  fun updatePlayStatus(isPlaying: Boolean?) {
    val videoView = this
    updateProgressStats()
    with(videoView.containerCallback?.data?.itemState?.playStats) {
      this?.playStatus =
        if (isPlaying == true) PlayStatus.PLAYING.status
        else if (isPlaying == false) PlayStatus.STOP.status
        else videoView.playStatus
    }
  }

  /**
   * No-op when the overlay is missing or hidden. The posted update also pushes the current
   * duration, using 0 when it is unknown.
   */
  fun seekTimeView(position: Long) {
    if (timeView?.showTime != true) return
    timeView?.let {
      HandlerHook.viewPost(it) {
        it.updatePosition(position)
        it.updateDuration(this@MixMallVideoView.duration?.toLong() ?: 0)
      }
    }
  }

  fun setTimeViewPlaying(playing: Boolean) {
    timeView?.let { HandlerHook.viewPost(it) { it.setPlaying(playing) } }
  }

  /**
   * Reports against the card's item data, which may be null while the container is unresolved.
   */
  fun reportPlayEvent(event: String) {
    val videoView = this
    videoView.reporterService?.reportItem(
      event,
      videoView.containerCallback?.data,
      0,
      ECMMKCustomTrackParams(),
      null
    )
  }

  /**
   * Same clamped 0 to 100 percent as recordPlayEvent, taken from the current player position.
   */
  fun updateProgressStats() {
    with(this.containerCallback?.data?.itemState?.playStats) {
      this?.position = this@MixMallVideoView.currentPosition ?: 0
      this?.progressPercent = runCatching {
        (
                (this?.position ?: 0) * 100 /
                        (this@MixMallVideoView.duration?.toLong() ?: 1)
                ).toInt()
      }.getOrDefault(0)
        .coerceIn(0, 100)
    }
  }

  /**
   * Only local-test builds keep the trigger and status, and refresh the overlay.
   */
  fun updateTrigger(trigger: String) {
    if (applicationService().isLocalTest()) {
      this.trigger = trigger
      refreshDebugView()
    }
  }

  fun updateStatus(status: String) {
    if (applicationService().isLocalTest()) {
      this.status = status
      refreshDebugView()
    }
  }

  /**
   * Writes trigger, status and ratio on separate lines, and only when DEBUG_VIEW is on.
   */
  fun refreshDebugView() {
    if (applicationService().isLocalTest()) {
      if (!DEBUG_VIEW) return
      val trigger = "trigger:$trigger"
      val status = "status:$status"
      val ratio = "ratio:$ratio"
      val txt = StringBuilder()
      txt.append("$trigger\n")
      txt.append("$status\n")
      txt.append("$ratio\n")
      debugView?.text = txt.toString()
    }
  }

  private var trigger: String = "__unknow__"
  private var status: String = "__unknow__"
  private var ratio: String = "__unknow__"
  private var debugView: TextView? = null

  companion object {
    private const val TAG = "MMKVideo"

    /**
     * Read once when the class loads, and true only in local-test builds with the stored debug
     * flag set.
     */
    @JvmField
    val DEBUG_VIEW: Boolean = applicationService().isLocalTest() && Keva.getRepo("ecom_keva_store").getBoolean(
      "_debug_mix_mall_live_video_debug_view",
      false
    )

    /**
     * Starts a fresh scope on each call, so the tracking coroutine is not tied to the view's
     * lifecycle.
     */
    @JvmStatic
    fun reportCardEvent(view: MixMallVideoView, event: String) {
      CoroutineScope(defaultPool).launch { trackCardEvent(event, view, null, null) }
    }

    // Looks the service up through the monster plugin when it is enabled, else through the registry
    private fun applicationService(): IApplicationDependencyService {
      val service: IECommerceHostService?
      if (MonsterPluginSwitch.isEnabled()) {
        ServiceRegistry.initializer.ensureInit()
        val startTs = SystemClock.elapsedRealtime()
        service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
        ServiceLookupMonitor.reportLookup(
          startTs, 1, IApplicationDependencyService::class.java.name,
          service?.javaClass?.name, service != null
        )
      } else {
        ServiceRegistry.initializer.ensureInit()
        service = ServiceRegistry.manager.getService(IApplicationDependencyService::class.java)
      }
      // The unsafe cast throws if the lookup returned null or an unrelated type.
      return service as IApplicationDependencyService
    }

    /**
     * Resolves the account interface by the same two lookup paths, and its cast throws on a
     * missing service in the same way.
     */
    private fun accountService(): IAccountDependencyService {
      val service: IECommerceHostService?
      if (MonsterPluginSwitch.isEnabled()) {
        ServiceRegistry.initializer.ensureInit()
        val startTs = SystemClock.elapsedRealtime()
        service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
        ServiceLookupMonitor.reportLookup(
          startTs, 1, IAccountDependencyService::class.java.name,
          service?.javaClass?.name, service != null
        )
      } else {
        ServiceRegistry.initializer.ensureInit()
        service = ServiceRegistry.manager.getService(IAccountDependencyService::class.java)
      }
      return service as IAccountDependencyService
    }
  }
}
