/*
 * Triggers a manual list refresh only when the view model holds no items, logging the current
 * count first.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.usercard.vm.UserCardListViewModel
import kotlinx.coroutines.sync.withLock

internal class RefreshCollector(
    private val userCardListViewModel: UserCardListViewModel
) {
    suspend fun refresh() {
        // Holding the view model's mutex keeps this size check and refresh from interleaving with
        // ResetCollector clearing the items.
        userCardListViewModel.mutex.withLock {
            val currentSize = userCardListViewModel.items().size
            AbilityLog.log(
                tag = userCardListViewModel.tag,
                content = "refresh if empty, $currentSize"
            )

            if (currentSize <= 0) {
                userCardListViewModel.manualListRefresh()
            }
        }
    }
}
