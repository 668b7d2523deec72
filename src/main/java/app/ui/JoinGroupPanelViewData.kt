/*
 * Input data for the join panel. Every field has a default, so an empty instance holds
 * GroupInfo(0), UNKNOWN status and no invitation.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.GroupInvitation
import com.ss.android.ugc.aweme.publicgroup.data.GroupJoinCheckItemResult

data class JoinGroupPanelViewData(
    val groupInfo: GroupInfo = GroupInfo(0),
    val userGroupStatus: Int = JoinStatus.UNKNOWN.value,
    val checkResults: List<GroupJoinCheckItemResult>? = emptyList(),
    val groupInvitation: GroupInvitation? = null,
    val eventTracking: Map<String, String> = emptyMap(),
)
