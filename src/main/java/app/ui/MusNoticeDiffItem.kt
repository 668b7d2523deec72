/*
 * Lets a list differ compare notice rows: the same row means an equal uniqueId, the same content
 * means an equal MusNotice, and a null payload means a changed row is rebound whole.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice

/**
 * 通知差异项
 * 用于列表的 diff 比较，判断两个通知是否相同
 */
open class MusNoticeDiffItem(val notice: MusNotice) : DiffItem2 {

    final override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other !is MusNoticeDiffItem) return false
        return this.notice == other.notice
    }

    final override fun areItemTheSame(other: DiffItem2): Boolean {
        return if (other is MusNoticeDiffItem) {
            this.notice.uniqueId == other.notice.uniqueId
        } else {
            false
        }
    }

    final override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
