/*
 * Refreshes the user filter list, first waiting the view model's refresh delay only when a keyword
 * is entered.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchUserFilterVM

internal suspend fun RefreshInboxSearchUserFilterCoroutine(vm: InboxSearchUserFilterVM) {
        if (vm.keyWord.length > 0) {
            DelayHelper2.delay(vm.refreshDelay)
        }
        vm.manualListRefresh()
}
