/*
 * Loads a bulletin board's header data and fills the page bar with it. The lookup runs on the IO
 * dispatcher using the view model's bulletinId. Results are applied after that switch returns, and
 * only when data came back. Nested trace sections bracket the whole run and the IO part.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageBarAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo

class BulletinInitLambda(
    private val assem: BulletinPageBarAssem,
) : suspend () -> Unit {
    override suspend fun invoke() {
        TraceLogger.begin("BulletinPageBarAssem@cc58.initData\$1")
        val boardInfo: BulletinBoardInfo? = CoroutineLauncher.withContext(CoroutineDispatchers.io) {
            TraceLogger.begin("BulletinPageBarAssem@cc58.initData\$1\$bulletinInfo\$1")
            val model: BulletinProfileViewModel = assem.tm()
            val bulletinId = model.bulletinId
            // With no bulletinId the fetch is skipped, so nothing on the bar changes.
            val info = if (bulletinId != null) {
                (model.repository().operator as BulletinOperator).fetchBoardInfo(bulletinId)
            } else {
                null
            }
            TraceLogger.end("BulletinPageBarAssem@cc58.initData\$1\$bulletinInfo\$1")
            info
        }
        // Avoids writing into an assem that was released while the fetch was running.
        if (!assem.isReleased && boardInfo != null) {
            // icon, name, 用户名和身份, 成员数量
            boardInfo.avatarUrl?.urlList?.let { ListUtils.firstUrl(it) }?.let {
                assem.bulletinInfoBar?.setAvatar(it)
            }
            assem.bulletinInfoBar?.setName(boardInfo.name)
            assem.bulletinInfoBar?.setAccountNameAndIcon(boardInfo)
            assem.bulletinInfoBar?.setMembers(boardInfo.subscriberCount)
        }
        TraceLogger.end("BulletinPageBarAssem@cc58.initData\$1")
    }
}
