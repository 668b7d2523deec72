/*
 * Holds the notification screen's state as an immutable value: the selected tab index, group
 * filter and tab data, async load states for the group filters and tab list, the last delete
 * outcome and notice, disable info, and a group-dot update event. With all defaults, both async
 * fields are Uninitialized and deleteStatus is SUCCESS. Changes are made by copying the data
 * class.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.GroupFilterStruct
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice
import com.ss.android.ugc.aweme.notification.creator.model.response.NoticeTabModel

data class NotificationFragmentState(
    val currentIndex: Int = 0,
    val currentGroupFilter: GroupFilterStruct? = null,
    val currentTabData: NoticeTabModel? = null,

    val groupFilterList: AsyncState<List<GroupFilterStruct>> = Uninitialized,
    val tabModelResult: AsyncState<TabListResult2> = Uninitialized,

    val deleteStatus: DeleteStatus = DeleteStatus.SUCCESS,
    val deleteNotice: MusNotice? = null,

    val disableInfoWrapper: DisableInfoWrapper? = null,
    val disableStatus: DisableStatus? = null,

    val updateGroupDotEvent: ResultHolder<Unit>? = null

) : ViewState2 {
    /**
     * Replaces the generated data-class toString. The output starts with the label
     * NotificationFragmentV2State and lists all ten properties in declaration order.
     */
    override fun toString(): String {
        return StringBuilder().append("NotificationFragmentV2State(currentIndex=").append(currentIndex)
           .append(", currentGroupFilter=").append(currentGroupFilter)
            .append(", currentTabData=").append(currentTabData).append(", groupFilterList=").append(groupFilterList)
            .append(", tabModelResult=").append(tabModelResult).append(", deleteStatus=").append(deleteStatus)
            .append(", deleteNotice=").append(deleteNotice).append(", disableInfoWrapper=").append(disableInfoWrapper)
            .append(", disableStatus=").append(disableStatus).append(", updateGroupDotEvent=").append(updateGroupDotEvent).append(')')
           .toString()
    }
}
