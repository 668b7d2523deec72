/*
 * After a three-second delay, switches to the main dispatcher and runs
 * ProactiveLoginCoroutineBlock with the service, activity, copied text and url. Cancelling the
 * caller during the delay means the block never runs.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.service.proactive.ProactiveTriggersService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun LoginAfterCopyLinkContinuation(
  service: ProactiveTriggersService,
  activity: Activity,
  copiedText: String,
  url: String,
) {
  TraceSection.begin("ProactiveTriggersService@d7fd.tryShowLoginAfterCopyLinkWithDelay\$1")
  delay(3_000L)
  withContext(Dispatchers.Main) {
    ProactiveLoginCoroutineBlock(
      service,
      activity,
      copiedText,
      url
    )
  }
  TraceSection.end("ProactiveTriggersService@d7fd.tryShowLoginAfterCopyLinkWithDelay\$1")
}
