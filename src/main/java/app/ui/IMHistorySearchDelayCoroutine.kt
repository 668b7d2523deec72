/*
 * Suspends for 500 ms, then attaches the calling coroutine scope to the search helper, with the
 * work bracketed by begin and end trace markers. If the scope is cancelled during the delay, the
 * attach and the end marker do not run.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.`searchHistoryAfterDelay`() {
      TraceLogger.begin("IMHistorySearchFragment@3156.onViewCreated\$3")
    delay(500)
    IMSearchApiHolder.imSearchApi.getSearchHelper().attach(this)
      TraceLogger.end("IMHistorySearchFragment@3156.onViewCreated\$3")
  }
