/*
 * Clears the view model's items while holding its mutex, the same lock RefreshCollector takes for
 * its empty check.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.usercard.vm.UserCardListViewModel
import kotlinx.coroutines.sync.withLock

class ResetCollector(
    private val userCardListViewModel: UserCardListViewModel
) {
    suspend fun reset() {
        userCardListViewModel.mutex.withLock {
            userCardListViewModel.items().clear()
        }
    }
}
