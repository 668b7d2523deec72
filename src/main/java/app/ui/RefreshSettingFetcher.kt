/*
 * Fetches one board's settings list by its id as a string, inside a trace section. It serves as
 * the settings half of the network refresh in BulletinRefreshTask.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSettingList

class RefreshSettingFetcher(
    private val viewModel: BulletinProfileViewModel,
    private val boardId: Long
) {
    suspend operator fun invoke(): BulletinSettingList {
        TraceLogger.begin("BulletinProfileViewModel@3b06.onRefresh$4\$settingDeferred$1")
        val result = viewModel.repository.operator.fetchBulletinSettings(boardId.toString())
        TraceLogger.end("BulletinProfileViewModel@3b06.onRefresh$4\$settingDeferred$1")
        return result
    }
}
