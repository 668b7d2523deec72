/*
 * Fetches one board's settings list, keyed by the board id as a decimal string, inside its own
 * trace section. It serves as the settings half of the concurrent load in
 * BulletinAccountInfoFetcher.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSettingList

class BulletinSettingFetcher(
    private val viewModel: BulletinProfileViewModel,
    private val boardId: Long
) {
    suspend operator fun invoke(): BulletinSettingList {
        TraceLogger.begin("BulletinProfileViewModel@3b06.getBulletinBoardAccountInfo$2\$settingDeferred$1")
        val result = viewModel.repository.operator.fetchBulletinSettings(boardId.toString())
        TraceLogger.end("BulletinProfileViewModel@3b06.getBulletinBoardAccountInfo$2\$settingDeferred$1")
        return result
    }
}
