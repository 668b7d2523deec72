package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.assem.QuickBulletinPageBarAssem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo

/**
 * Coroutine that loads the bulletin board info on another dispatcher and applies it to the page bar.
 */
class BulletinInitCoroutine(
    private val assem: QuickBulletinPageBarAssem
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceSection.begin("QuickBulletinPageBarAssem@b348.initData\$1")

        // The info is read on AppDispatchers.dispatcher.
        val bulletinInfo: BulletinBoardInfo? = switchContext(AppDispatchers.dispatcher, BulletinInfoCoroutine(assem))

        // An earlier title bar update wins; otherwise the info is applied even when null.
        if (!assem.titleBarUpdated) {
            assem.updateTitleBar(bulletinInfo, null)
        }

        TraceSection.end("QuickBulletinPageBarAssem@b348.initData\$1")
    }
}
