/*
 * Builds an invite-popup request from the group's conversation short id in the current state and
 * returns the result of GroupInvitePopupRepository.fetchAndCache.
 */
package app.ui

import com.ss.android.ugc.aweme.invitation.newdesign.vm.GroupInvitationVM
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupRequest
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupResponse

internal suspend fun GroupInvitationVM.fetchGroupInvitePopup(): GroupInvitePopupResponse {
    val req = GroupInvitePopupRequest(
        "",
        state.groupInfo.conversationShortId
    )
    val resp = GroupInvitePopupRepository.fetchAndCache(req)
    return resp
}
