/*
 * Runs a role-sheet check before a role change; on a "success" message pageState becomes
 * PermissionDenied holding the item, otherwise the API error text is shown and cancelMember(false)
 * runs.
 */
package app.ui

import com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi
import com.ss.android.ugc.aweme.account.org.permissions.ManagePageViewModel

public suspend fun ManagePageViewModel.changeRole(selectedItem: PermissionInfo2) {
    val res = ManageOrgPermissionsApi.checkRoleSheetAction()
    if (res.message == "success") {
        pageState.setValue(PermissionDenied(selectedItem))
    } else {
        setSearchText(ManageOrgPermissionsApi.errorMessage(res.data))
        cancelMember(false)
    }
}
