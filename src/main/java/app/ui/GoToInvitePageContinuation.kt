/*
 * Asks the invite API whether inviting is allowed and closes the activity's loading dialog once
 * the reply arrives. It then calls onSuccess when the reply message is "success", or else
 * onFailure with an error text built from the reply data.
 */
package app.ui

import com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsActivity
import com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi

suspend fun goToInvitePageContinuation(activity: ManageOrgPermissionsActivity, onSuccess: () -> Unit, onFailure: (String) -> Unit) {
    TraceLogger.begin("ManageOrgPermissionsActivity@10ee.goToInvitePage$1")
    val response = ManageOrgPermissionsApi.INSTANCE.checkInviteEligibility()
    DialogUtils2.dismiss(activity.getLoadingDialog())
    if (response.message == "success") {
        onSuccess()
    } else {
        onFailure(ManageOrgPermissionsApi.getErrorMessage(response.data))
    }
    TraceLogger.end("ManageOrgPermissionsActivity@10ee.goToInvitePage$1")
}
