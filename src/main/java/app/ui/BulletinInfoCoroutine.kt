/*
 * Looks up the bulletin board info for the board id held by the assem's profile view model, inside
 * trace begin and end markers. BulletinInitCoroutine runs it through switchContext on
 * AppDispatchers.dispatcher and passes the result to updateTitleBar.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.assem.QuickBulletinPageBarAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo

/**
 * Coroutine that reads the bulletin board info for the board id of the profile view model.
 */
class BulletinInfoCoroutine(
    private val assem: QuickBulletinPageBarAssem
) : suspend (Any?) -> BulletinBoardInfo? {

    override suspend fun invoke(scope: Any?): BulletinBoardInfo? {
        TraceSection.begin("QuickBulletinPageBarAssem@b348.initData\$1\$bulletinInfo\$1")

        val profileVm: BulletinProfileViewModel = assem.getProfileViewModel()
        val boardId: Long? = profileVm.boardId

        // A null board id skips the repository and yields null, so the title bar update receives
        // null.
        val result: BulletinBoardInfo? = if (boardId != null) {
            val repo = profileVm.getRepository2()
            val operator = repo.getOperator() as BulletinAccountOperator
            operator.getBoardInfo(boardId)
        } else {
            null
        }

        TraceSection.end("QuickBulletinPageBarAssem@b348.initData\$1\$bulletinInfo\$1")
        return result
    }
}
