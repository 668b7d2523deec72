/*
 * Resends the selected invite, calls cancelMember(false) whatever the result, shows a formatted
 * confirmation with the item's name or the API error text, then refreshes.
 */
package app.ui

import android.app.Application
import com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi
import com.ss.android.ugc.aweme.account.org.permissions.ManagePageViewModel
import com.ss.android.ugc.tiktok.lite.R

public suspend fun ManagePageViewModel.resendInvite(selectedItem: PermissionInfo2) {
    val res = ManageOrgPermissionsApi.resendInvite(selectedItem.id())
    cancelMember(false)
    if (res.message == "success") {
        val context = getApplication<Application>()
        setSearchText(String.format(context.getString(R.string.m7x), selectedItem.name()))
    } else {
        setSearchText(ManageOrgPermissionsApi.errorMessage(res.data))
    }
    // refresh runs on both outcomes.
    refresh()
}
