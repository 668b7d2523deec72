/*
 * Shows a remote video in a preview page. onActivityCreated fills in missing dimensions, then
 * either shows only a cover for 4K media or builds a looping player with a loading hint and a
 * surface listener. Visibility, page selection and lifecycle callbacks start playback through
 * startPlayback, which can hold playback until the scene is at least STARTED, and pause it through
 * pauseIfPlaying or a direct pause. The videoPrepared flag gates most resume paths. Back press
 * runs exit, which animates back to the host's preview view when it can and reports timing, while
 * onDestroyView releases the player and surface and logs the play status.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEUtils
import com.ss.ttvideoengine.TTVideoEngine

import org.json.JSONObject

class PreviewRemoteVideoScene : UserVisibleHintGroupScene(), PreviewPage {

  // -- 生命周期与启动时间 --
  private var startTimeMillis = 0L
  /**
   * Set in onActivityCreated; exit and the visibility hook reach the preview view through it, and
   * before that they find nothing to act on.
   */
  private var rootView: View? = null

  // -- 媒体数据 --
  private var mediaModel: TikTokMediaModel? = null
  /**
   * Invoked with the current model each time the scene becomes visible to the user.
   */
  private var onMediaChanged: ((TikTokMediaModel?) -> Unit)? = null

  // -- 页面上下文 --
  private var contentCount = 0
  /**
   * Supplied by setPageHost before the scene starts; exit, onActivityCreated and onStop all do
   * nothing with the host while it is null.
   */
  private var pageHost: PhotoPreviewView? = null

  // -- 播放器与Surface --
  private var player: TTVideoEngine? = null
  /**
   * Released together with the player in onDestroyView.
   */
  private var surface: Surface? = null
  private var keepPlaying = false
  /**
   * Gates resume in the visibility hook, onPageSelected, onPause and onResume, and decides whether
   * onDestroyView reports the play status.
   */
  private var videoPrepared = false // 是否准备好播放的视频

  // -- 界面状态 --
  private var fullScreen = false
  /**
   * Read only when the view is inflated, so changing it afterwards has no effect.
   */
  private var useAltLayout = false

  // -- 播放策略与状态 --
  private var cancelableOnTouchOutside = 0
  /**
   * Starts at 2 and becomes 0 once a player is built, so the reported value tells the two paths
   * apart.
   */
  private var playerType = 2
  private var errorMessage = ""
  private var inPreview = false

  // 展示状态
  private var displayStatus = PreviewDisplayStatus.NONE

  /**
   * Resolved lazily because findViewById only works once the view exists; reading it earlier
   * fails.
   */
  private val textureView = lazy {
    findViewById<TextureView>(R.id.texture_view_of_preview)
  }
  private val coverView = lazy {
    findViewById<DraweeImageView>(R.id.cover_of_video_editing)
  }
  private val hintView = lazy {
    findViewById<HintView>(R.id.hint_loading_of_preview)
  }
  /**
   * Cleared by the prepared callback so that a delayed loading hint that fires afterwards stays
   * hidden.
   */
  private var needShowLoading: Boolean = true

  companion object {
    /**
     * Builds a fresh set for each call, so the enter and exit transitions never share one object;
     * all four durations are 220 and every curve uses the same easing pair.
     */
    private fun createTransitionParams(): TransitionParams {
      val params = TransitionParams()
      params.positionDuration = 220
      params.fadeDuration = 220
      params.scaleDuration = 220
      params.rotateDuration = 220
      // 设置转场曲线
      val positionCurve = BezierCurve(
        EASE_CURVE.first,
        EASE_CURVE.second
      )
      params.positionCurve = positionCurve
      params.sizeCurve = BezierCurve(EASE_CURVE.first, EASE_CURVE.second)
      params.cornerCurve = BezierCurve(EASE_CURVE.first, EASE_CURVE.second)
      params.alphaCurve = BezierCurve(EASE_CURVE.first, EASE_CURVE.second)
      return params
    }
  }

  init {
    CreativeInfo(CreativeIds.generateUuid(), 0, null)
  }

  override fun setPageHost(contentCount: Int, pageHost: PhotoPreviewView) {
    this.contentCount = contentCount
    this.pageHost = pageHost
  }

  /**
   * Includes the hash code so that log lines from several scenes open at once can be told apart.
   */
  private val logTag = "PreviewRemoteVideoScene${this.hashCode()}"

  /**
   * Starts playback only when LJIILJJIL() returns 2; without a player nothing happens.
   */
  override fun resumePlayback() {
    player?.run {
      if (LJIILJJIL() == 2) {
        startPlayback()
      }
    }

    player?.run {
      if (LJIILJJIL() == 2) {
        startPlayback()
      }
    }

  }

  /**
   * When the scene is hidden the preview view is reset and a prepared player is paused and given
   * LLILZIL(0, null). A player that is not yet prepared is only started, and only when keepPlaying
   * is false and a surface exists.
   */
  override fun LLLL(isVisibleToUser: Boolean) {
    super.LLLL(isVisibleToUser)
    if (isVisibleToUser) {
      onMediaChanged?.invoke(mediaModel)
    } else {
      rootView.asPreviewView()?.reset()
    }
    player?.let {
      if (videoPrepared) {
        if (isVisibleToUser) {
          startPlayback()
        } else {
          it.pause()
          it.LLILZIL(0, null)
        }
        return@let
      }
      if (keepPlaying || surface == null) {
        return@let
      }
      if (isVisibleToUser) {
        startPlayback()
        return@let
      }
    }
  }

  override fun setMediaModel(mediaModel: TikTokMediaModel?) {
    // A null model is logged and ignored, so the previous model stays in place.
    if (mediaModel == null) {
      ToolsLog.err(logTag, "set null mediaModel ")
      return
    }
    this.mediaModel = mediaModel
    ToolsLog.log(logTag, "setMediaModel $mediaModel")
  }

  /**
   * pauseIfPlaying may already have paused; the second check pauses again only if LJIILJJIL()
   * still returns 1.
   */
  override fun pausePlayback() {
    pauseIfPlaying()
    player?.run {
      if (LJIILJJIL() == 1) {
        pause()
      }
    }
  }

  private fun getTextureView() = textureView.value

  private fun pauseIfPlaying() {
    // With the feature flag on, the player is also paused while the loading hint is showing, even
    // if the state is not 1.
    if (player?.LJIILJJIL() == 1 ||
      (FeatureFlags16.isEnabled() && hintView.value.visibility == View.VISIBLE)
    ) {
      player?.pause()
    }
  }

  private fun startPlayback() {
    player?.let {
      // Makes the texture fully opaque before play so that the frames are not hidden behind a
      // transparent view.
      getTextureView().setAlpha(1f)

      if (!FeatureFlags16.isEnabled()) {
        it.play()
        // This return leaves startPlayback itself, not just the let block.
        return
      }

      // 仅在页面至少处于 STARTED 状态时播放
      if (LLJILJIL.lifecycle
          .currentState
          .isAtLeast(Lifecycle.State.STARTED)
      ) {
        it.play()
      }
    }
  }

  fun exit() {

    pageHost?.showControls()
    val source = pageHost?.let { pageHost ->
      pageHost.previewView?.let { view ->
        ViewTransitionSource(view)
      }
    }

    // True only when a source rect exists and the preview view accepted the animated setup; the
    // scene is then finished from the animation callback, otherwise finishing is posted directly.
    val finish = source != null && rootView.asPreviewView()?.run {
      setupWithCallback(
        source.sourceRect(),
        source.targetRect(),
        TransitionInterpolator(),
        createTransitionParams()
      ) {
        pageHost?.finishScene(false)
      }
    } != null

    if (!finish) {
      HandlerUtils.post(this) {
        pageHost?.finishScene(false)
      }
    }

    val eventParamsValidator = EventParams7()

    // 视频预览播放时长
    eventParamsValidator.putLong(System.currentTimeMillis() - startTimeMillis, "duration")
    // 播放分辨率
    eventParamsValidator.putString("resolution", "${getTextureView().width}*${getTextureView().height}")
    // Missing dimensions report as 0, for example "0*0" when there is no model.
    eventParamsValidator.putString("original_resolution", "${mediaModel?.width ?: 0}*${mediaModel?.height ?: 0}")
    // 内容数量
    eventParamsValidator.putInt(contentCount, "content_cnt")
    // 视频播放帧率 -1
    eventParamsValidator.putInt(-1, "fps")
    // 视频播放卡顿次数
    eventParamsValidator.putInt(-1, "lag_count")
    // 卡顿总时长
    eventParamsValidator.putInt(-1, "lag_total_duration")
    EventTracker6.report("tool_performance_content_preview", eventParamsValidator.params)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Sets the start point for the duration that exit reports.
    startTimeMillis = System.currentTimeMillis()
    getTextureView().setVisibility(View.GONE)
    coverView.value.setVisibilityOrHide(View.GONE)

    // 宽高缺失时从视频文件信息中读取
    if ((mediaModel?.width ?: 0) <= 0 || (mediaModel?.height ?: 0) <= 0) {
      mediaModel?.run {
        onlineVideoUrl?.run {
          ServiceLocator30.instance().prepare()
          VEUtils.getVideoFileInfo(this)?.also { videoInfo ->
            mediaModel?.width = videoInfo.width
            mediaModel?.height = videoInfo.height
          }
        }
      }
    }

    when {
      // A 4K video gets only its cover and no player, so every player-driven path stays idle.
      is4KVideo(mediaModel) -> {
        displayStatus = PreviewDisplayStatus.DISABLE_4K
        // 使用封面
        coverView.value.setVisibilityOrHide(View.VISIBLE)
        mediaModel?.run {
          ImageLoader7.loadImage(coverView.value, thumbnailOnlineUrl, -1, -1)
        }
      }

      else -> {
        // 展示加载中
        displayStatus = PreviewDisplayStatus.NORMAL_VIDEO_PLAY
        coverView.value.setVisibilityOrHide(View.VISIBLE)
        mediaModel?.run {
          ImageLoader7.loadImage(coverView.value, thumbnailOnlineUrl, -1, -1)
        }
        getTextureView().setVisibility(View.VISIBLE)
        ToolsLog.log(logTag, "show loading")
        // A setting of -1, or FlagConfig5 being true, shows the hint at once; any other value
        // delays it by that many milliseconds.
        if (LazySetting6876.value.toLong() != -1L && !FlagConfig5.value) {
          // 延迟展示
          needShowLoading = true
          HandlerUtils.postDelayed(this, {
            if (needShowLoading) {
              hintView.value.setHintVisible(View.VISIBLE)
            }
          }, LazySetting6876.value.toLong())
        } else {
          hintView.value.setHintVisible(View.VISIBLE)
        }

        // 创建播放器
        playerType = 0
        player = TTVideoEngine(
          requireActivity().getViewContext(),
          playerType
        ).apply {
          LJJLJLI("preview")
          setLooping(true)
          LJJIIZI(mediaModel?.onlineVideoUrl)
          // Hardware decoding is forced by the flag check first; otherwise the local file is
          // probed and it is enabled only for a bit depth of 10.
          if (FeatureFlags129.isEnabled() && needsHardwareDecode(mediaModel)) {
            LJII(
              7,
              1
            )
          } else {
            // 10bit 视频开启硬解
            mediaModel?.getLocalPath()?.run {
              ServiceLocator30.instance().prepare()
              VEUtils.getVideoFileInfo(this)?.also { videoInfo ->
                if (videoInfo.bitDepth == 10) {
                  LJII(
                    7,
                    1
                  )
                  ToolsLog.info(logTag, "enable hardware for 10bit depth video")
                }
              }
            }
          }
          // 设置播放监听
          LJJJLL(PlayerListener2(this@PreviewRemoteVideoScene))
        }

        // 创建并设置 SurfaceTexture 监听
        getTextureView().surfaceTextureListener = SurfaceListener(this)
      }
    }

    rootView = requireViewById<View>(R.id.if_)
    rootView.asPreviewView()?.run {
      setVideoSize(
        mediaModel?.width ?: 0,
        mediaModel?.height ?: 0,
      )
      setGestureListener(GestureListener2(this@PreviewRemoteVideoScene))
      // Consumes every touch so that none reaches the views behind the preview.
      rootView?.setOnTouchListener { _, _ ->
        true
      }
    }

    pageHost?.previewView?.run {
      pageHost?.let { pageHost ->
        if (pageHost.isPlaying) {
          pageHost.hideControls()
          val source = LayerViewTransitionSource(this)
          rootView.asPreviewView()?.run {
            setup(
              source.sourceRect(),
              source.targetRect(),
              TransitionInterpolator(),
              createTransitionParams()
            )
          }
        }
      }
    }
  }

  override fun onBackPress() {
    exit()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): ViewGroup {
    // useAltLayout picks the alternative layout.
    return inflater.inflate(if (useAltLayout) R.layout.evy else R.layout.evx, container, false) as ViewGroup
  }


  override fun onDestroyView() {
    super.onDestroyView()
    // The surface is released only when a player was created, so on the 4K path it is left as is.
    player?.let { videoPlayer ->
      videoPlayer.release()
      surface?.release()
      if (videoPrepared) {
        // 监控播放
        val keepPlaying = if (fullScreen) 1 else 0
        val json = JSONObject()
        json.put("is_4k", if (displayStatus == PreviewDisplayStatus.DISABLE_4K) 1 else 0)
        json.put("error_code", cancelableOnTouchOutside)
        json.put("error_message", errorMessage)
        json.put("display_status", displayStatus.ordinal)
        json.put("player_type", playerType)
        // Integer division, so 2500 reports as 2.
        json.put("video_watched_duration", videoPlayer.LIZLLL() / 1000)
        EventLogHelper.logWithLevel("tool_performance_preview_video_play_status", keepPlaying, json)
      }
    }
  }

  override fun onPageSelected() {
    // Waits 300 ms after selection, then starts only if LLJILJILJ holds and the video is prepared.
    HandlerUtils.postDelayed(this, {
      if (LLJILJILJ && videoPrepared) {
        startPlayback()
      }
    }, 300L)
  }

  override fun onPause() {
    super.onPause()
    pauseIfPlaying()
    if (LLJILJILJ && videoPrepared) {
      player?.run {
        pause()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    if (LLJILJILJ && videoPrepared) {
      startPlayback()
    }
  }

  override fun onStop() {
    super.onStop()
    // Either page mode clears the editor page's cache when the scene stops.
    if (pageHost?.pageConfig?.isUgcTemplate == true
      || pageHost?.pageConfig?.isEditorProReplace == true
    ) {
      pageHost?.editorPage?.cacheHelper?.clear()
    }
  }

}
