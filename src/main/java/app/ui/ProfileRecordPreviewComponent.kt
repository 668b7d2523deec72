/*
 * Shows the recorded video as a looping preview inside the camera preview host while a profile
 * record upload runs, driven by the filterState flow of profileRecordApi. onCreate lays out the
 * anchor card and preview host, then collects that flow into onRecordStateChanged. That method
 * starts playback and adds a bottom gradient for uploading, keeps the gradient on failure, and
 * tears both down on success or filter selection. The player, playRequest, videoPath, overlayView
 * and previewing flag are shared by these paths, and PreviewPlayerListener2 reads player and
 * playRequest to replay.
 */
package app.ui

import account.AccountService
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import kotlinx.coroutines.launch
import layout.AnalyticsHolder

class ProfileRecordPreviewComponent(
    override val diContainer: DiContainer
) : BaseComponent2(), DiContainerOwner,
    CameoPreviewApiOwner2 {

    val profileRecordApi by deInject<ProfileRecordRecordControlApi>()
    private val cameraApiComponent by deInject<CommonCameraApiComponent>()
    /**
     * Set to true by startVideoPreview and back to false in releasePlayer; callers see it through
     * previewingState.
     */
    private val previewing = reactive(false)
    override val previewingState: app.ui.ValueState3<Boolean> = previewing

    val player: PlayerControl2 by lazy { PlayerFactory.createPlayer() }
    private var overlayView: View? = null
    /**
     * Read by PreviewPlayerListener2, which replays it on completion; null means there is nothing
     * to replay.
     */
    var playRequest: VideoRequest? = null
    /**
     * Path of the file now previewing; startVideoPreview returns early for the same path, and
     * releasePlayer clears it.
     */
    private var videoPath: String? = null

    fun getPreviewApi(): CameoPreviewApiOwner2 {
        return this
    }

    override fun getApiComponent(): ComponentMarker {
        return getPreviewApi()
    }

    override fun onCreate() {
        super.onCreate()
        applyPreviewLayout(cameraApiComponent.anchorView(), cameraApiComponent.previewHost().viewFunction.view)
        observeProfileRecordState()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        removeOverlay()
    }

    override fun onStart() {
        super.onStart()
        // Only these two states can leave a preview running, since UploadFailed keeps the player
        // the uploading state started while UploadSuccess and FilterSelected release it.
        if (profileRecordApi.filterState.value is UploadingState2
            || profileRecordApi.filterState.value is UploadFailed) {
            player.resume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (profileRecordApi.filterState.value is UploadingState2
            || profileRecordApi.filterState.value is UploadFailed) {
            player.pause()
        }
    }

    /**
     * Rounds the card's corners by 20dp and makes the preview transparent and full-size. It then
     * hands the navigation bar height and a freshly refreshed screen width and height to
     * AnalyticsHolder to lay out the card.
     */
    private fun applyPreviewLayout(card: View, preview: View) {
        CornerRadiusUtil.setCornerRadius(card, 20f.dpToPx())
        resetContainerView(preview)
        val navBarHeight = ScreenUtils.getNavigationBarHeight(card.context)
        AnalyticsHolder.setNavigationBarHeight(navBarHeight)
        AccountService.screenInfo.refresh()
        val screenWidth = AccountService.screenInfo.width
        AccountService.screenInfo.refresh()
        val screenHeight = AccountService.screenInfo.height
        AnalyticsHolder.applyLayout(screenWidth,screenHeight,card)
    }

    private fun observeProfileRecordState() {
        // The collection lives in lifecycleScope, so it ends when that scope is cancelled, and
        // onStart does not restart it.
        lifecycleScope.launch {
            profileRecordApi.filterState.collect {
                onRecordStateChanged(it)
            }
        }
    }

    fun onRecordStateChanged(state: FilterState) {
        when (state) {
            is UploadingState2 -> {
                startVideoPreview(state.filePath)
                addGradientOverlay()
            }
            is UploadSuccess -> {
                releasePlayer()
                removeOverlay()
            }
            is UploadFailed -> {
                addGradientOverlay()
            }
            is FilterSelected ->  {
                releasePlayer()
                removeOverlay()
            }
        }
    }

    private fun startVideoPreview(path: String) {
        // For example, two UploadingState2 values carrying the same path start the player once and
        // add one overlay; a different path releases the old player first.
        if(videoPath == path) return
        // Any exception in the block, including the IllegalArgumentException below, is logged in
        // onFailure instead of propagating. By then videoPath may already hold path, so a later
        // call with that path returns at the guard.
        runCatching {
            releasePlayer()
            videoPath = path
            val requestBuilder = VideoRequestBuilder()
            requestBuilder.requestId = PREVIEW_VIDEO_ID
            val sourceBuilder = MediaSourceBuilder(requestBuilder)
            sourceBuilder.setPath(path)
            sourceBuilder.sourceType = 0
            val source = sourceBuilder.finish().build()
            source.fileInfo.format = "mp4"
            val sourceRequestBuilder = source.requestBuilder
            sourceRequestBuilder.source = source
            playRequest = PlayRequestBuilder(sourceRequestBuilder).build()
            val preview = cameraApiComponent.previewHost().viewFunction.view
            if (preview !is FrameLayout || playRequest == null) {
                throw IllegalArgumentException("startVideoPreview, playRequest is null or container($this) is not FrameLayout")
            }
            player.setEventListener(PlayerViewHostHolder(preview))
            // A child tagged VIDEO_VIEW_TAG, if present, gets the card treatment: rounded corners
            // and the AnalyticsHolder layout, with the preview host reset again.
            preview.findViewWithTag<View>("VIDEO_VIEW_TAG")?.let { view->applyPreviewLayout(view,preview) }
            player.removePlayerCallback(previewPlayerListener)
            player.play(playRequest)
            previewing.value = true
            AigcDefaults.defaults.info(
                "ProfileRecordPreviewComponent",
                "startVideoPreview, videoPath: $path"
            )
        }.onFailure {
            previewing.value = true
            AigcDefaults.defaults.error(
                "ProfileRecordPreviewComponent",
                "startVideoPreview, videoPath: $path",
                it
            )
        }
    }

    /**
     * Clearing videoPath and playRequest lets the next startVideoPreview run for any path and
     * stops PreviewPlayerListener2 from replaying.
     */
    private fun releasePlayer() {
        player.addRenderCallback(previewPlayerListener)
        player.release()
        previewing.value = false
        videoPath = null
        playRequest = null
    }

    private fun resetContainerView(view: View) {
        CornerRadiusUtil.setAlpha(view, 0f)
        ViewUtils2.setLayoutParams(
            view,
            FrameLayout.LayoutParams(-1, -1)
        )
    }

    /**
     * Adds at most one overlay, and only when the preview host is a FrameLayout; otherwise it does
     * nothing.
     */
    fun addGradientOverlay() {
        if (overlayView != null) return // 防止重复添加
        val parent = cameraApiComponent.previewHost().viewFunction.view
          if (parent is FrameLayout) {
              val anchor = cameraApiComponent.anchorView()
              val startY = anchor.height
              if (startY <= 0) {
                  // 锚点尚未完成布局，等下一帧再添加
                  HandlerHook.viewPost(anchor, Runnable { addGradientOverlay() })
                  return
              }
              // Example: an anchor from y=100 to y=700 has height 600, so the gradient is 300 tall
              // with topMargin 400. It spans 400 to 700, the lower half of the anchor, when both
              // share one coordinate origin.
              val gradientHeight = startY / 2

              // --- 创建一个新的覆盖层View ---

              overlayView = View(parent.context)

              // 创建一个垂直的线性渐变
              val gradient = GradientDrawable(
                  GradientDrawable.Orientation.TOP_BOTTOM,
                  intArrayOf(Color.TRANSPARENT, Color.BLACK) // 起始和结束颜色
              )

              overlayView!!.background = gradient

              // 创建一个精确覆盖渐变区域的布局参数。
              val layoutParams = FrameLayout.LayoutParams(
                  FrameLayout.LayoutParams.MATCH_PARENT,
                  gradientHeight
              )
              layoutParams.topMargin = anchor.bottom - gradientHeight
              parent.addView(overlayView, layoutParams)
          }
    }

    private fun removeOverlay() {
        overlayView?.let { view ->
            (view.parent as? ViewGroup)?.let { ViewUtils2.removeViewFromParent(view, it) }
        }
        // Clearing the field re-enables addGradientOverlay, whose duplicate guard checks it.
        overlayView = null
    }

    private val previewPlayerListener = PreviewPlayerListener2(this)

    companion object {
        // Must match the literal in PreviewPlayerListener2.onPlayCompleted for the preview to
        // loop.
        const val PREVIEW_VIDEO_ID = "id_record_preview_video"
    }

}
