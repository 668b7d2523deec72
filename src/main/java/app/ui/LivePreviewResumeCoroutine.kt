/*
 * Fetches podcast data on the calling dispatcher and, only when it is non-null, runs a permission
 * check with it on the main thread inside a trace section.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.livePreviewResumeCoroutine(
  livePreviewTabScene: LivePreviewTabScene,
  afterRequestFunction: () -> Unit
) {
  TraceUtils.beginSection("LivePreviewTabScene@198f.onResume\$1")
  // A null result skips the main-thread step entirely.
  LiveSessionRepository.fetchPodcast()?.run {
    withContext(Dispatchers.Main) {
      app.ui.PermissionCheckAction(
        this@run,
        afterRequestFunction
      )
    }
  }
  TraceUtils.endSection("LivePreviewTabScene@198f.onResume\$1")
}
