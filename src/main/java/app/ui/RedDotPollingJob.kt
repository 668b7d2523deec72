/*
 * Requests red dots in a loop while RedDotPolling stays active; a pending nextDelay shorter than
 * time is used once and reset, e.g. 5000 before 60000.
 */
package app.ui

import com.ss.android.ugc.aweme.dot.request.RedDotPolling
import kotlinx.coroutines.delay

suspend fun RedDotPollingJob(time: Long, updateRightNow: Boolean) {
  TraceLogger.begin("RedDotPolling@1325.polling$1")
  while (RedDotPolling.isActive) {
    var delayTimeUnitMS: Long = RedDotPolling.nextDelay
    if (!updateRightNow && (delayTimeUnitMS > 0L && delayTimeUnitMS < time)) {
      RedDotPolling.nextDelay = 0L
    } else {
      delayTimeUnitMS = time
    }
    delay(delayTimeUnitMS)
    RedDotPolling.requestRedDot()
  }
  TraceLogger.end("RedDotPolling@1325.polling$1")
}
