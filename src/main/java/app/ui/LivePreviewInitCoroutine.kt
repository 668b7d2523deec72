/*
 * Reads live session parameters on the calling dispatcher, then switches to the main thread to
 * start the live preview with the surface, activity and player controller. Trace sections bracket
 * the work, and the end section is skipped if anything throws.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.SurfaceView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.livePreviewInitCoroutine(
  livePreviewTabScene: LivePreviewTabScene,
  mContext: Context,
  surfaceView: SurfaceView,
  mActivity: HostActivity,
  livePlayerController: LivePlayerController,
  bundle: Bundle?,
  function: () -> Unit
) {
  TraceUtils.beginSection("LivePreviewTabScene@198f.initLivePreview\$1")
  val params = LiveSessionRepository.fetchParams()
  // A missing key gives null, but a non-String value would throw ClassCastException.
  val preScheduleId: String? =
    params["preSchedule"] as String?
  withContext(Dispatchers.Main) {
    app.ui.LivePreviewInitSuspend(
      preScheduleId,
      mContext,
      surfaceView,
      mActivity,
      livePlayerController,
      bundle,
      function
    )
  }
  TraceUtils.endSection("LivePreviewTabScene@198f.initLivePreview\$1")
}
