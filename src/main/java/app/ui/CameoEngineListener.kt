/*
 * Receives video engine callbacks and acts on the player scene. It reports preparation to the
 * scene's callbacks. On the first frame it dismisses the loading dialog, traces the elapsed time
 * and hides the cover. It resizes the texture view when the video size changes. On a playback
 * error it may start a one-time download of the video, then replay from the local file through
 * startPlayback with forceReplay set. It reads and writes the scene's loadingDialog,
 * fallbackStarted, localUrl and telemetry fields.
 */
package app.ui

import android.view.Surface
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.aigc.proto.Level
import com.ss.texturerender.VideoSurface
import com.ss.ttvideoengine.TTVideoEngine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import playback.EngineErrorInfo

/**
 * Thin adapter to pipe TTVideoEngine events into scene methods.
 */
internal class CameoEngineListener(private val scene: CameoPlayerScene) : PlayerEventListener12 {
  override fun onPrepared(engine: TTVideoEngine) {
    scene.callbacks().onPrepared()
  }

  override fun onFirstFrame(engine: TTVideoEngine) {
    scene.loadingDialog?.let { DialogUtil.dismiss(it) }
    // startTime stays 0 until onActivityCreated, and in that case the traced duration is 0. For
    // example, a start of 1000 and a current time of 1850 give 850 ms.
    val duration = if (scene.startTime > 0) System.currentTimeMillis() - scene.startTime else 0L
    scene.telemetry.trace("first_frame", { duration }, Level.INFO)
    scene.binding?.coverImage?.visibility = View.GONE
  }

  override fun onLoadStart(engine: TTVideoEngine) = Unit

  override fun onSeekComplete(engine: TTVideoEngine, code: Int) = Unit

  override fun onError(error: EngineErrorInfo) {
    val errorDetails = { error.toString() }
    scene.telemetry.trace("play_error", { errorDetails() }, Level.ERROR)
    // The fallback runs only when the flag lookup returns true and no fallback has started. Any
    // error after the first one just dismisses the dialog.
    if (AppContext.primary.getBoolean(31744, "aikit_cameo_playback_error_fallback", true, true) &&
      !scene.fallbackStarted
    ) {
      AIGCLogger.logger.info("CameoPlayerScene", "fallback download and playback")
      // This is set before the coroutine launches, so errors that arrive while the download runs
      // skip the fallback.
      scene.fallbackStarted = true
      // Download the video to a local file and replay from it
      scene.lifecycleScope.launch {
        val state = scene.stateStore().state
        val resourceType = state.resourceType
        // Without a resourceType no download is attempted and result stays null, so playback is
        // not retried.
        val result = if (resourceType == null) {
          null
        } else {
          AIKitServices.fileService
            .createDownloadTask(3, resourceType, state.videoUrl, state.videoUri, ".mp4")
            .filterIsInstance<SuccessWithOrigin<*>>()
            .firstOrNull()
        }
        AIGCLogger.logger.info("CameoPlayerScene", "fallback download result: $result")
        if (result != null) {
          scene.localUrl = result.data as String
          scene.startPlayback(forceReplay = true)
        }
        // The dialog is dismissed whether the download succeeded or not.
        scene.loadingDialog?.let { DialogUtil.dismiss(it) }
      }
    } else {
      scene.loadingDialog?.let { DialogUtil.dismiss(it) }
    }
  }

  override fun onVideoSizeChanged(engine: TTVideoEngine, width: Int, height: Int) {
    scene.binding?.playerContainer?.let { container ->
      container.post {
        SlideBackFragment.resizeTextureView(
          textureView = scene.textureView,
          container = container,
          videoWidth = width,
          videoHeight = height,
        )
      }
    }
  }

  /**
   * Returns 0 and leaves both surfaces alone. The scene hands its own Surface to the engine in
   * setupVideoView.
   */
  override fun onSetSurface(engine: TTVideoEngine, videoSurface: VideoSurface, surface: Surface): Int {
    return 0
  }
}
