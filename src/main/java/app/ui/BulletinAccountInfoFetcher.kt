/*
 * Fetches a board's account info and settings concurrently in the caller's scope, then passes both
 * to the view model in one call, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class BulletinAccountInfoFetcher(
    private val viewModel: BulletinProfileViewModel,
    private val boardId: Long
) {

    suspend operator fun invoke(scope: CoroutineScope)  {

        TraceLogger.begin("BulletinProfileViewModel@3b06.getBulletinBoardAccountInfo$2")
        BulletinUtils.logBoard(
            "after initAccount, upDate Db, thread:" +
                    currentThread().name
        )

        // Both requests are started before either is awaited, so they overlap; the await order
        // only decides when each result is read.
        val profileDeferred = scope.async {
            BulletinProfileDeferredCoroutine(viewModel, boardId).invoke()
        }
        val settingDeferred = scope.async {
            BulletinSettingFetcher(viewModel, boardId).invoke()
        }
        val response = profileDeferred.await()
        val settings = settingDeferred.await()
        // This runs only after both awaits return, so it always receives both results together.
        viewModel.applyAccountInfo(response, settings, boardId, false)

        TraceLogger.end("BulletinProfileViewModel@3b06.getBulletinBoardAccountInfo$2")
    }
}
