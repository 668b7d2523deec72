/*
 * Fetches settings for the view model's own board and applies them as comment settings with no
 * account info, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel

class BulletinInitSettingsTask(
    private val viewModel: BulletinProfileViewModel
) {
    suspend operator fun invoke() {
        TraceLogger.begin("BulletinProfileViewModel@3b06.initSettings$1")
        val result = viewModel.repository.operator.fetchBulletinSettings(viewModel.boardId.toString())
        viewModel.applyCommentSettings(null, result)
        TraceLogger.end("BulletinProfileViewModel@3b06.initSettings$1")
    }
}
