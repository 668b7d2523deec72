/*
 * Stateless helpers for notice lists: marking notices read, removing a notice by nid, and applying
 * the result of a disable action. markAllGroupsRead sends each group's items through
 * markNoticesRead. The removal helpers match only on nid.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeDisableActionInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItems

object NoticeListUtils {

    @JvmStatic
    fun markAllGroupsRead(groups: List<NoticeItems>?) {
        if (groups == null) return
        for (group in groups) {
            markNoticesRead(group.items)
        }
    }

    /**
     * Null lists are ignored. A notice whose group attributes clear it AfterClick stays unread. A
     * notice with no group attributes, or any other clear occasion, is marked read, along with its
     * template notice if it has one.
     */
    @JvmStatic
    fun markNoticesRead(notices: List<BaseNotice>?) {
        if (notices == null) return
        for (notice in notices) {
            val noticeGroupAttrs = getGroupAttrs(notice.type)
            if (noticeGroupAttrs == null || noticeGroupAttrs.clearOccasion != ClearOccasion.AfterClick) {
                notice.hasRead = true
                val generalTemplateNotice = notice.templateNotice
                generalTemplateNotice?.hasRead = true
            }
        }
    }

    /**
     * Drops every notice sharing the nid. It returns the very same list instance when nothing
     * matched, so callers can check by identity.
     */
    @JvmStatic
    fun removeNotice(noticeList: List<BaseNotice>, notice: BaseNotice): List<BaseNotice> {
        val filteredList = noticeList.filter { it.nid != notice.nid }
        return if (filteredList.size == noticeList.size) noticeList else filteredList
    }

    /**
     * Replaces the items of only the first group that held the nid, then stops. Groups with null
     * items are skipped.
     */
    @JvmStatic
    fun removeNoticeFromGroups(noticeGroups: List<NoticeItems>, notice: BaseNotice) {
        for (group in noticeGroups) {
            val noticeList = group.items ?: continue
            val filteredList = noticeList.filter { it.nid != notice.nid }
            if (filteredList.size != group.items?.size) {
                group.items = filteredList
                break
            }
        }
    }

    /**
     * Only notices whose disable details contain the action's key are replaced by
     * NoticeDisableHelper's result; all others pass through unchanged.
     */
    @JvmStatic
    fun applyDisableDetails(
        noticeList: List<MusNotice>,
        disableInfo: NoticeDisableActionInfo,
        isSuccess: Boolean
    ): List<MusNotice> {
        val targetKey = disableInfo.disableKey
        return noticeList.map { notice ->
            val details = notice.disableInfo?.disableDetails
            if (details != null && details.containsKey(targetKey)) {
                NoticeDisableHelper.updateDisableDetails(notice, disableInfo, isSuccess)
            } else {
                notice
            }
        }
    }

}
