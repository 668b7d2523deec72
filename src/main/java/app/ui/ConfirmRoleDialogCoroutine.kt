/*
 * Toggles the item's role through the API, resets the view model, shows a formatted confirmation
 * with the item's name or the API error text, then refreshes.
 */
package app.ui

import android.app.Application
import com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi
import com.ss.android.ugc.aweme.account.org.permissions.ManagePageViewModel
import com.ss.android.ugc.tiktok.lite.R

public suspend fun ManagePageViewModel.confirmRoleDialog(item: PermissionInfo2) {
    // Any roleType other than 1 is sent as 1, so 1 becomes 2 and 2 becomes 1.
    val newRole = if (item.roleType() == 1) 2 else 1
    val res = ManageOrgPermissionsApi.confirmRoleDialog(item.id(), newRole)
    reset()
    val context = getApplication<Application>()
    if (res.message == "success") {
        // The message is chosen by the role the item had before the change.
        if (item.roleType() == 1) {
            setSearchText(String.format(context.getString(R.string.m80), item.name()))
        } else {
            setSearchText(String.format(context.getString(R.string.m7z), item.name()))
        }
    } else {
        setSearchText(ManageOrgPermissionsApi.errorMessage(res.data))
    }
    refresh()
}
