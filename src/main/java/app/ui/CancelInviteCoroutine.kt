/*
 * Cancels an invite through ManageOrgPermissionsApi and reports the result in the view model's
 * search text. The request runs first, then reset(), then the message, then refresh(), all between
 * MethodTrace begin and end calls with the same label.
 */
package app.ui

import android.app.Application
import com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi
import com.ss.android.ugc.aweme.account.org.permissions.ManagePageViewModel
import com.ss.android.ugc.tiktok.lite.R

suspend fun ManagePageViewModel.cancelInviteCoroutine(handleInfo: PermissionInfo) {
    MethodTrace.begin("ManagePageViewModel@904c.confirmCancelInviteDialog\$1\$1")
    // This call suspends until the server answers; if it throws, reset, refresh and the trace end
    // are skipped.
    val resp = ManageOrgPermissionsApi.cancelInvite(handleInfo.id())
    reset()
    // Only the exact message "success" counts as success; any other value takes the error branch.
    if (resp.message == "success") {
        setSearchText(
            getApplication<Application>().getString(
                R.string.m7w
            ).format(handleInfo.name())
        )
    } else {
        val errorMsg = ManageOrgPermissionsApi.errorMessage(resp.data)
        setSearchText(errorMsg)
    }
    refresh()
    MethodTrace.end("ManagePageViewModel@904c.confirmCancelInviteDialog\$1\$1")
}
