/*
 * Looks up an IReplaceMusicDownloadService implementation and, if one is returned, has it download
 * the task's aweme, all inside a trace span.
 */
package app.ui

import X.CopyrightViolationSnackBarTask
import X.TraceLogger
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.port.`in`.IReplaceMusicDownloadService

suspend fun showPopup(task: CopyrightViolationSnackBarTask) {
  TraceLogger.begin("CopyrightViolationSnackBarTask@414e.showPopup\$2")
  val service = pluggableSpi(IReplaceMusicDownloadService::class.java)
  // With no service, nothing is downloaded.
  if (service != null) {
    service.downloadMusic(task.aweme)
  }
  TraceLogger.end("CopyrightViolationSnackBarTask@414e.showPopup\$2")
}
