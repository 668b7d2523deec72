/*
 * Shows a Cameo video with author name, description, avatar and cover, driven by observed fields
 * of its UI state store. onCreateView inflates and binds the layout. onActivityCreated wires the
 * observers, creates the TextureView (possibly after a download) and shows a loading dialog.
 * startPlayback plays once a Surface exists and otherwise defers through playWhenSurfaceReady.
 * CameoEngineListener uses the internal fields (binding, loadingDialog, startTime, localUrl,
 * fallbackStarted, telemetry) to dismiss the dialog, hide the cover, resize the view and run the
 * download fallback. onDestroyView releases the surface and clears textureView.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ttvideoengine.TTVideoEngine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Player for Cameo videos.
 *
 * Uses TTVideoEngine to play the video from the server URL
 * or from a downloaded local file.
 *
 * Layout contains a FrameLayout container (R.id.cy1) where
 * the TextureView is added programmatically.
 */
internal class CameoPlayerScene :
  BaseFragment2<CameoPlayerUiState, MentionPickerCallbacks>() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): ViewGroup {
    // The cast throws if the host activity is not a HostActivity.
    val activity = requireActivity() as HostActivity
    val sysBarConfig: TuxImmersionBar = ImmersionBarHelper.getActivityBar(activity)
    sysBarConfig.setDarkMode(true)
    sysBarConfig.setNavigationBarColor(0)
    sysBarConfig.barConfig.setLightStatus(true)
    sysBarConfig.barConfig.setLightNavigation(true)
    sysBarConfig.setStatusBarColorRes(R.attr.dr)
    sysBarConfig.applyBar()

    // attachToRoot is false because the caller attaches the returned view.
    val rootView = inflater.inflate(R.layout.ku, container, false)
    // Tracks the view that is looked up, for the error message when it is missing
    var missingId = R.id.b9y
    // A failed lookup leaves the run block with missingId naming that view. For example, a missing
    // R.id.cy0 leaves missingId at R.id.cy0. Only when all six lookups succeed is binding set and
    // the root returned.
    run {
      val avatar = ViewLookup.findChildViewById(R.id.b9y, rootView) as AvatarView? ?: return@run
      missingId = R.id.cxz
      // This view must exist but is not kept in the binding.
      ViewLookup.findChildViewById(R.id.cxz, rootView) ?: return@run
      missingId = R.id.cy0
      val coverImage = ViewLookup.findChildViewById(R.id.cy0, rootView) as SmartImageView? ?: return@run
      missingId = R.id.cy1
      val playerContainer = ViewLookup.findChildViewById(R.id.cy1, rootView) as FrameLayout? ?: return@run
      missingId = R.id.yk8
      val nameText = ViewLookup.findChildViewById(R.id.yk8, rootView) as TuxTextView? ?: return@run
      missingId = R.id.yk9
      val descText = ViewLookup.findChildViewById(R.id.yk9, rootView) as TuxTextView? ?: return@run
      val root = rootView as ConstraintLayout
      binding = ProfileIntroViewHolder(root, avatar, coverImage, playerContainer, nameText, descText)
      return root
    }
    // Reached only when one of the lookups returned null.
    val resourceName = rootView.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Start point for the first-frame duration that the engine listener traces.
    startTime = System.currentTimeMillis()

    // Observe state
    observe(stateStore(), CameoPlayerUiState::authorName, Lifecycle.State.STARTED) { name ->
      binding?.tvName?.text = name
    }
    observe(stateStore(), CameoPlayerUiState::description, Lifecycle.State.STARTED) { desc ->
      binding?.tvDesc?.text = desc
    }
    observe(stateStore(), CameoPlayerUiState::avatarUrl, Lifecycle.State.STARTED) { url ->
      if (url.isNotEmpty()) {
        binding?.avatar?.loadUrl(url)
      }
    }
    observe(stateStore(), CameoPlayerUiState::avatarVisible, Lifecycle.State.STARTED) { visible ->
      binding?.avatar?.visibility = if (visible) View.VISIBLE else View.GONE
    }
    observe(stateStore(), CameoPlayerUiState::authorNameVisible, Lifecycle.State.STARTED) { visible ->
      binding?.tvName?.visibility = if (visible) View.VISIBLE else View.GONE
    }
    observe(stateStore(), CameoPlayerUiState::videoCoverUrl, Lifecycle.State.STARTED) { coverUrl ->
      if (coverUrl.isNotEmpty()) {
        binding?.coverImage?.loadUrl(coverUrl)
        binding?.coverImage?.visibility = View.VISIBLE
      }
    }
    // Ready plays without forcing a new URL. Error is only logged.
    observe(stateStore(), CameoPlayerUiState::playerState, Lifecycle.State.STARTED) { event ->
      when (event) {
        is LifecycleEvent5.Ready -> {
          startPlayback(forceReplay = false)
        }
        is LifecycleEvent5.Error -> {
          NavigationTracker.error(msg = { "playback failed: ${event.code}" })
        }
        else -> {}
      }
    }

    // Set up the video view, resolving the resource first when there is one
    stateStore().state.resourceType?.let { previewData ->
      lifecycleScope.launch {
        val state = stateStore().state
        // The download result's data is used as the local file path. If the flow ends without a
        // success, setupVideoView gets null and localUrl becomes null.
        val result = AIKitServices.fileService
          .createDownloadTask(3, previewData, state.videoUrl, state.videoUri, ".mp4")
          .filterIsInstance<SuccessWithOrigin<*>>()
          .firstOrNull()
        setupVideoView(result?.data as String?)
      }
    } ?: setupVideoView(null)

    // Show a loading dialog until the first frame or a playback error
    binding?.rootLayout?.context?.let { ctx ->
      var dialog = loadingDialog
      // Reuses an existing dialog, so calling this again does not create a second one.
      if (dialog == null) {
        dialog = LoadingDialog2(ctx).apply {
          setMessageRes(R.string.kkl)
          setProgressVisible(false)
          setCancelable(true)
          setCanceledOnTouchOutside(true)
          setDimBehind(true)
        }
        loadingDialog = dialog
      }
      DialogUtil.show(dialog)
    }
  }

  // ==================== Video player ====================

  private val engine: TTVideoEngine by lazy { VideoEngineFactory.create() }

  internal var textureView: TextureView? = null
  private var surface: Surface? = null
  /**
   * Set by startPlayback when no surface exists yet. Read when the surface arrives.
   */
  private var playWhenSurfaceReady = false
  /**
   * Path of the downloaded file. On a forced replay, startPlayback uses it when the file exists
   * and otherwise falls back to the state's videoUrl.
   */
  internal var localUrl: String? = null
  internal var loadingDialog: LoadingDialog2? = null
  internal var startTime: Long = 0
  /**
   * Set once the error fallback begins, so the download runs at most once per scene instance.
   */
  internal var fallbackStarted = false

  /**
   * Span for the first_frame and play_error traces. It is flushed in onDestroyView.
   */
  internal val telemetry: TraceSpan2 = ErrorTracker
    .createSpan(
        ErrorTracker
            .getTag(),
        TraceScope.PLAYER,
        TaskErrorTag.CLOUD_DRAFT
    )

  private val engineListener: PlayerEventListener12 = CameoEngineListener(this)

  /** Binding holder. */
  internal var binding: ProfileIntroViewHolder? = null

  /**
   * Records the local path even when it returns early. It builds nothing when the binding is
   * absent or a TextureView already exists, so view creation and listener registration happen once
   * until onDestroyView clears textureView.
   */
  private fun setupVideoView(localPath: String?) {
    this.localUrl = localPath
    val c = binding?.playerContainer ?: return
    if (textureView != null) return

    c.cornerRadius = 20f
    binding?.coverImage?.cornerRadius = 20f

    val tv = TextureView(c.context)
    tv.layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT,
    )
    // Index 0 places the video beneath the container's other children.
    c.addView(tv, 0)
    textureView = tv

    // Stores the surface, hands it to the engine, and completes any playback request that arrived
    // before the surface existed.
    val onSurfaceReady: (Surface) -> Unit = { s ->
      surface = s
      engine.setSurface(s)
      if (playWhenSurfaceReady) {
        startPlayback(forceReplay = false)
      }
    }

    // An already available texture is wrapped right away. Otherwise SurfaceTextureHandler delivers
    // the surface later.
    val existingSurface = tv.surfaceTexture
    if (existingSurface != null) {
      onSurfaceReady(Surface(existingSurface))
    } else {
      tv.surfaceTextureListener = SurfaceTextureHandler(onSurfaceReady, this)
    }

    engine.LJJIJ(engineListener)
  }

  // ==================== Super override ====================

  override fun onDestroyView() {
    super.onDestroyView()
    // The engine is detached before the surface is released.
    surface?.let {
      engine.setSurface(null)
      it.release()
    }
    surface = null
    // Clearing this lets setupVideoView build a new TextureView when the view is recreated.
    textureView = null
    this.telemetry.flush()
  }

  /**
   * Without a surface, it only records the request. The surface callback later calls it with
   * forceReplay false. With forceReplay, it sets the source to the local file when localUrl exists
   * on disk, otherwise to the state's videoUrl, before calling play.
   */
  internal fun startPlayback(forceReplay: Boolean) {
    if (surface == null) {
      playWhenSurfaceReady = true
      return
    }
    if (forceReplay) {
      val directUrl = stateStore().state.videoUrl
      val localUrl = localUrl
      if (localUrl != null && LocalFiles.exists(localUrl)) {
        NavigationTracker.debug(null, TraceScope.GENERAL, "CameoPlayerScene", "setLocalURL: $localUrl")
        engine.setLocalURL(localUrl)
      } else {
        NavigationTracker.debug(null, TraceScope.GENERAL, "CameoPlayerScene", "setDirectURL: $directUrl")
        engine.setDirectURL(directUrl)
      }
    }

    engine.play()
  }
}
