/*
 * Reloads all inbox search data by calling refreshInner2 on the view model, inside a matching pair
 * of TraceLogger calls.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchDefaultVM

/**
 * InboxSearchDefaultVM.refreshAll 的协程体。
 *
 * 全量重新拉取。
 */
internal object RefreshAllSearchCoroutine {
  suspend fun run(vm: InboxSearchDefaultVM) {
    TraceLogger.begin("InboxSearchDefaultVM@600.refreshAll\$1")
    vm.refreshInner2()
    TraceLogger.end("InboxSearchDefaultVM@600.refreshAll\$1")
  }
}
