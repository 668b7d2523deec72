/*
 * Removes one recent search item by launching DeleteRecentItemJob for it on the repository scope,
 * then calls refreshInner2 so the view model reloads; one TraceLogger label brackets the work.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.search.data.items.InboxSearchRecentStoreItem
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchDefaultVM

/**
 * InboxSearchDefaultVM.deleteSearchItem 的协程体。
 *
 * 发起从 repo 删除该项，再重新拉取展示最新状态。
 */
internal object DeleteSearchItemCoroutine {
  suspend fun run(vm: InboxSearchDefaultVM, item: InboxSearchRecentStoreItem) {
    TraceLogger.begin("InboxSearchDefaultVM@600.deleteSearchItem\$1")
    val repo = InboxSearchRecentRepository.scope
    CoroutineLauncher6.launch(repo, null, null, DeleteRecentItemJob(item, null), 3)
    vm.refreshInner2()
    TraceLogger.end("InboxSearchDefaultVM@600.deleteSearchItem\$1")
  }
}
