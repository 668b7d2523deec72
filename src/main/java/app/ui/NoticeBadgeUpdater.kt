/*
 * Acts as a result callback: a non-null result with targetType "0" sets the notice badge to count.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.notice.api.services.INoticeService

internal class NoticeBadgeUpdater(
        private val targetType: String,
        private val count: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (result == null) {
            return
        }

        if (targetType == "0") {
            // A count of zero or less leaves the badge untouched.
            if (count > 0) {
                val service = ServiceManager.get().getService(INoticeService::class.java)
                service.setNoticeBadge(count)
            }
        }
    }
}
