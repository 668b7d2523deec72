/*
 * Loads a user's profile search history through a shared task queue and stores it in the view
 * model's state. Trace markers wrap the work.
 */
package app.ui

import com.ss.android.ugc.profile.business.profile.search.middle.ProfileSearchHistory
import com.ss.android.ugc.profile.business.profile.search.middle.ProfileSearchHistoryViewModel

class InitSearchHistoryCoroutine (
    private val userId: String,
    private val viewModel: ProfileSearchHistoryViewModel,
) {


    suspend fun run() {
        TraceLogger.traceCoroutineBegin ("ProfileSearchHistoryViewModel@7cd4.initSearchHistoryForUser\$1")

        // The deferred is handed to the queued task, which completes it; awaiting here suspends
        // until that happens.
        val deferred = DeferredFactory.newDeferred()
        SearchHistoryGlobalManager.enqueueTask(
            GetTargetUserHistoryTask(userId, deferred, null)
        )
        // The unchecked cast accepts null, which is stored as is and leaves searchHistoryList
        // null.
        val await = deferred.await() as List<ProfileSearchHistory>?

        viewModel.setState { copy(searchHistoryList = await) }

        TraceLogger.traceCoroutineEnd ("ProfileSearchHistoryViewModel@7cd4.initSearchHistoryForUser\$1")
    }
}
