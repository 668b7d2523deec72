/*
 * Wraps a creator notice tab and its selection state for list diffing. Items match by tab id, and
 * the payload flags whether the selection or the unread count changed.
 */
package app.ui

import com.ss.android.ugc.aweme.notification.creator.model.response.NoticeTabModel

data class CreatorNoticeTabItem(
    val tabDataModel: NoticeTabModel,
    val isSelected: Boolean,
) : DiffItem {
    override fun areItemTheSame(other: DiffItem) = other is CreatorNoticeTabItem && tabDataModel.tabId == other.tabDataModel.tabId

    /**
     * Data-class equality compares both the tab model and isSelected.
     */
    override fun areContentsTheSame(other: DiffItem) = this == other

    override fun getChangePayload(other: DiffItem) = if (other !is CreatorNoticeTabItem) null else NoticeChangePayload(
        changedSelected = isSelected != other.isSelected,
        changedUnreadCount = tabDataModel.unReadCount != other.tabDataModel.unReadCount,
    )
}
