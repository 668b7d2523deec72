/*
 * Rebuilds the admin list from the given conversation members. The uids of all non-owners are
 * loaded as contacts. Each contact becomes a ManageAdminItem whose tag and button status come from
 * follow, eligibility and block state. The items are then stored in manageAdminList.
 */
package app.ui

import com.ss.android.ugc.aweme.detailpage.manageadmin.viewmodel.ManageAdminViewModel
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService

/**
 * 刷新管理员列表数据
 */
private suspend fun ManageAdminViewModel.refreshAdminListCoroutine(members: List<ConversationMember>?) {
    // A null list leaves manageAdminList untouched rather than clearing it.
    if (members == null) {
        return
    }
    val userService = IMContactApi.createIIMContactApiByMonsterPlugin().userService
    val adminUsers = members.filter {
        it.role != MemberRole.OWNER.value
    }.map { it.uid.toString() }
    val adminItems = userService.loadContacts("im_chat_detail", adminUsers, true, false, false)
        .map { user ->
            val tag = if (
                user.followStatus == 2
                && !user.uid.isCurrentUser()
            ) {
                ManageAdminTag.Followed
            } else {
                // Any other follow status, or the current user, gets Other.
                ManageAdminTag.Other
            }
            // When isManageAdmin() holds, every row hides its button regardless of the user.
            val buttonStatus = if (isManageAdmin()) {
                ButtonStatus.Hidden
            } else {
                val contactService = IIMContactUtilService.getContactUtilService()
                if (contactService != null && contactService.isUserEligible(user)) {
                    ButtonStatus.Hidden
                } else {
                    // Blocked in either direction disables the button instead of hiding it.
                    if (!user.isBlock && !user.isBlocked) {
                        ButtonStatus.Active
                    } else {
                        ButtonStatus.Disabled
                    }
                }
            }
            ManageAdminItem(user, tag, buttonStatus)
        }
    setState {
        copy(manageAdminList = adminItems)
    }
}
