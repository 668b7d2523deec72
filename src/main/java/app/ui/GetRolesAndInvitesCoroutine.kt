/*
 * Loads roles and invites, flattens them into one permission item list, publishes it and sets
 * pageState to PermissionUnknown; a non-success response sets PermissionIdle and leaves the list
 * as it was.
 */
package app.ui

import com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi
import com.ss.android.ugc.aweme.account.org.permissions.ManagePageViewModel

public suspend fun ManagePageViewModel.getRolesAndInvites() {
    val res = ManageOrgPermissionsApi.getRolesAndInvites()
    if (res.message != "success") {
        pageState.setValue(PermissionIdle)
        return
    }
    val data = arrayListOf<PermissionInfo2>()
    val roles = res.data.roles
    // Roles come first, then invites; a null list adds nothing, and a non-empty mobile is used
    // over email.
    for (role in roles ?: emptyList()) {
        val userId = role.userId
        val isMobile = role.mobile.isNotEmpty()
        val contact = if (role.mobile.isNotEmpty()) role.mobile else role.email
        val name = role.role
        data.add(RolePermissionItem(name, userId, contact, isMobile))
    }
    val invites = res.data.invites
    for (invite in invites ?: emptyList()) {
        val inviteId = invite.inviteId
        val isMobile = invite.mobile.isNotEmpty()
        val contact = if (invite.mobile.isNotEmpty()) invite.mobile else invite.email
        val role = invite.role
        // Status 2 sets isExpired; every other status leaves it false.
        val isExpired = invite.status == 2
        data.add(InvitePermissionItem(inviteId, role, contact, isMobile, isExpired))
    }
    // Clearing the flag first logs the event once; account_cnt counts roles plus invites, so 2
    // roles and 1 invite give 3.
    if (shouldLogPageShow) {
        shouldLogPageShow = false
        val builder = ParamsBuilder()
        builder.appendParam(data.size, "account_cnt")
        PermissionAnalytics.onEvent("org_permission_page_show", builder.params)
    }
    permissionItems.setValue(data)
    pageState.setValue(PermissionUnknown)
}
