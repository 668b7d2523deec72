/*
 * Deletes a permission through ManageOrgPermissionsApi, then resets the view model, shows a
 * success or error text in its search text and refreshes, between matching MethodTrace labels.
 */
package app.ui

import android.app.Application
import com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi
import com.ss.android.ugc.aweme.account.org.permissions.ManagePageViewModel
import com.ss.android.ugc.tiktok.lite.R

suspend fun ManagePageViewModel.startRemoveDialogCoroutine(handleInfo: PermissionInfo) {
    MethodTrace.begin("ManagePageViewModel@904c.confirmRemoveDialog\$1\$1")
    val resp = ManageOrgPermissionsApi.deletePermission(handleInfo.id())
    reset()
    // On "success" the text is a resource format string filled with the entry's name; any other
    // message shows the API's error text built from resp.data.
    if (resp.message == "success") {
        setSearchText(
            getApplication<Application>().getString(
                R.string.m7y
            ).format(handleInfo.name())
        )
    } else {
        val errorMsg = ManageOrgPermissionsApi.errorMessage(resp.data)
        setSearchText(errorMsg)
    }
    refresh()
    MethodTrace.end("ManagePageViewModel@904c.confirmRemoveDialog\$1\$1")
}
