/*
 * Holds the immutable view state of the group management screen; callers replace it through copy
 * rather than mutating it.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteria

/**
 * Each show flag gates a setting row, and the value beside it holds that setting's current status.
 */
data class ManageGroupState(val showWhoCanJoin: Boolean, val whoCanJoinSetting: GroupAccessCriteria?, val whoCanJoinDescription: String, val showRequireApproval: Boolean, val requireApproval: Boolean, val joinQuestion: String, val joinRequestSize: Int, val showAllowLinkInvite: Boolean, val allowLinkInviteStatus: Boolean, val adminSize: Int, val showLiveReminder: Boolean, val liveRemindStatus: Boolean, val showHideMembers: Boolean, val hideMembersStatus: Boolean, val showTransferOwner: Boolean, val showEndGroup: Boolean, val quitManageGroupPageAndDetailPage: OneShot<Boolean>, val quitManageGroupPageAndChatPage: OneShot<Boolean>) : ViewState
