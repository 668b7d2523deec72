/*
 * Snapshot of the invitation sheet's view state: group data, status code, criteria result pairs,
 * loading and interaction flags, and one-shot close, toast and keyboard events.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.JoinApplyInfo

data class GroupInvitationVMState(
    val groupInfo: GroupInfo,
    val userGroupStatus: Int,
    val checkersPair: AccessCriteriaCheckersResPair,
    val applyInfo: JoinApplyInfo,
    val dialogLoading: Boolean,
    val buttonLoading: Boolean,
    val blockInteraction: Boolean,
    val close: OneShot<DefaultSheetState>,
    val toastEvent: OneShot<String>,
    val dismissKeyboardEvent: OneShot<Unit>,
) : ViewState
