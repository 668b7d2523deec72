/*
 * Same check as changeRole, but success sets pageState to PermissionGranted with the item; failure
 * shows the API error text and calls cancelMember(false).
 */
package app.ui

import com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi
import com.ss.android.ugc.aweme.account.org.permissions.ManagePageViewModel

public suspend fun ManagePageViewModel.removeUser(item: PermissionInfo2) {
    val res = ManageOrgPermissionsApi.checkRoleSheetAction()
    if (res.message == "success") {
        pageState.setValue(PermissionGranted(item))
    } else {
        setSearchText(ManageOrgPermissionsApi.errorMessage(res.data))
        cancelMember(false)
    }
}
