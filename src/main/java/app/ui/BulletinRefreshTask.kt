/*
 * Refreshes a board's account info from either the server or the local database and applies it to
 * the view model. The network path loads profile and settings concurrently. The database path
 * applies cached account info without settings.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class BulletinRefreshTask(
    private val forceRefresh: Boolean,
    private val viewModel: BulletinProfileViewModel,
    private val boardId: Long
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("BulletinProfileViewModel@3b06.onRefresh$4")
        // The database is read only when a forced refresh is requested and the setting allows it;
        // every other case goes to the network.
        if (!forceRefresh || !BulletinFetchSettings.shouldUseDb()) {
            val profileDeferred = scope.async { RefreshProfileFetcher(viewModel, boardId).invoke() }
            val settingDeferred = scope.async { RefreshSettingFetcher(viewModel, boardId).invoke() }

            val accountInfo = profileDeferred.await()
            val settings = settingDeferred.await()

            viewModel.applyAccountInfo(accountInfo, settings, boardId, false)
            TraceLogger.end("BulletinProfileViewModel@3b06.onRefresh$4")
            return
        }

        val result = viewModel.loadAccountInfoFromDb(boardId)
        // The database load also supplies the last flag, which the network path always sets to
        // false.
        viewModel.applyAccountInfo(result.first, null, boardId, result.second)
        TraceLogger.end("BulletinProfileViewModel@3b06.onRefresh$4")
    }
}
