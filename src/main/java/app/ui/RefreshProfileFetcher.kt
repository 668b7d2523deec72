/*
 * Loads one board's account info from the server inside a trace section and returns it. run makes
 * the loaded value the function's result.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel

class RefreshProfileFetcher(
    private val viewModel: BulletinProfileViewModel,
    private val boardId: Long
) {
    suspend operator fun invoke() = run {
        TraceLogger.begin("BulletinProfileViewModel@3b06.onRefresh$4\$profileDeferred$1")
        val result = viewModel.loadAccountInfoFromServer(boardId)
        TraceLogger.end("BulletinProfileViewModel@3b06.onRefresh$4\$profileDeferred$1")
        result
    }
}
