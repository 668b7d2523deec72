/*
 * List item wrapping a MusNotice, matched by the notice's unique id and counted as unchanged only
 * when the two notices are equal.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice

internal open class MusNoticeItem(val notice: MusNotice, val flag: Boolean, viewType: Int) : DiffableItem(viewType) {
    override fun areItemTheSame(seu: DiffItem2<*>): Boolean {
        val otherNotice = seu as? MusNoticeItem ?: return false
        return this.notice.getUniqueId() == otherNotice.notice.getUniqueId()
    }

    final override fun areContentsTheSame(seu: DiffItem2<*>): Boolean {
        if (!areItemTheSame(seu)) return false
        // The cast relies on areItemTheSame having accepted only a MusNoticeItem.
        val otherNotice = seu as MusNoticeItem
        return this.notice == otherNotice.notice
    }
}
