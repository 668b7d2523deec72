/*
 * Resends an invite by id and clears the sending flag before branching. On success it sets the
 * search text to a resource string formatted with the invite link and restarts the countdown.
 * Error codes 8030 and 8501 switch to the sent state, and other failures show the API error
 * message.
 */
package app.ui

import android.app.Application
import com.google.gson.k
import com.google.gson.n
import com.ss.android.ugc.aweme.account.org.permissions.ManageOrgPermissionsApi
import com.ss.android.ugc.aweme.account.org.permissions.SentInvitePageViewModel
import com.ss.android.ugc.tiktok.lite.R

suspend fun resendInviteContinuation(inviteId: String, model: SentInvitePageViewModel) {
    TraceLogger.begin("SentInvitePageViewModel@7b52.resendInvite$1\$1")
    val response = ManageOrgPermissionsApi.INSTANCE.resendInvite(inviteId)
    model.isSending.value = false
    if (response.message == "success") {
        model.setSearchText(ViewUtils5.format(model.getApplication<Application>().getString(R.string.m7x), model.inviteLink))
        model.restartCountdown()
    } else {
        val data: k = response.data
        // If data is not an n, or the chained call yields null, errorCode is null and the generic
        // message branch runs.
        val errorCode = (data as? n)?.LJJIIJ("error_code")?.LJIIJJI()
        if (errorCode == 8030 || errorCode == 8501) {
            model.sendState.value = SentInvitePageSentState.INSTANCE
        } else {
            model.setSearchText(ManageOrgPermissionsApi.getErrorMessage(response.data))
        }
    }
    TraceLogger.end("SentInvitePageViewModel@7b52.resendInvite$1\$1")
}
