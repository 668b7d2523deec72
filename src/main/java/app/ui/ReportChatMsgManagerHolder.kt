/*
 * Creates one ReportChatMsgManagerImpl on the first getReportManager call and returns that same
 * instance afterward.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chat.IReportChatMsgManager

object ReportChatMsgManagerHolder {
    val managerLazy = lazyUnsafe<IReportChatMsgManager>() {
        ReportChatMsgManagerImpl()
    }

    fun getReportManager(): IReportChatMsgManager {
        return managerLazy.value
    }
}
