/*
 * Holds one shared order instance; lazyArr returns that same object.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.experiment.InboxSearchNoticeOrder

object InboxSearchNoticeConfig {
    val noticeOrder = InboxSearchNoticeOrder()
    val lazyArr by lazy { noticeOrder }
}
