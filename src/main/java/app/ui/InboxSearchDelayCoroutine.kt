/*
 * Works like the history search variant: it suspends 500 ms, then attaches this scope to the
 * search helper, with trace markers that name the inbox fragment.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.`searchAfterDelay`() {
      TraceLogger.begin("InboxSearchFragment@7069.onViewCreated\$3")
    delay(500)
    IMSearchApiHolder.imSearchApi.getSearchHelper().attach(this)
      TraceLogger.end("InboxSearchFragment@7069.onViewCreated\$3")
  }
