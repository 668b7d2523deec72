/*
 * Manually refreshes the result list after any delay the tab protocol supplies.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchResultListVM

suspend fun InboxSearchResultListVM.refresh() {
    val delay = this.tabProtocol?.getRefreshDelay()
    if (delay != null) {
        DelayHelper.delay(delay)
    }
    this.manualListRefresh()
}
