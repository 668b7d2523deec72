/*
 * Clears the recent search history by launching a delete-all-keywords job and a delete-all-users
 * job on the repository scope, then calls refreshInner2 on the view model; the begin and end
 * TraceLogger calls use the same label.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchDefaultVM

/**
 * InboxSearchDefaultVM.onClearAll 的协程体。
 *
 * 清空最近搜索记录后重新拉取。
 */
internal object ClearAllSearchCoroutine {
  suspend fun run(vm: InboxSearchDefaultVM) {
    TraceLogger.begin("InboxSearchDefaultVM@600.onClearAll\$1")
    val scope = InboxSearchRecentRepository.scope
    CoroutineLauncher6.launch(scope, null, null, InboxSearchRecentRepositoryDeleteAllKeyword(null), 3)
    CoroutineLauncher6.launch(scope, null, null, InboxSearchRecentRepositoryDeleteAllUser(null), 3)
    vm.refreshInner2()
    TraceLogger.end("InboxSearchDefaultVM@600.onClearAll\$1")
  }
}
