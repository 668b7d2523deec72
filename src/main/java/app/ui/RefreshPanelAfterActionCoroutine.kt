/*
 * Re-fetches the invite popup on the IO dispatcher after a user action. It then passes the new
 * join status to the invitation holder and stores its code in state.
 */
package app.ui

import com.ss.android.ugc.aweme.invitation.newdesign.vm.GroupInvitationVM
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.withContext

suspend fun GroupInvitationVM.refreshPanelAfterAction() {
    try {
        val resp = withContext(ioDispatcher) {
            fetchGroupInvitePopup()
        }
        // For example, code 0 continues. Any other code shows the server's toast text and leaves
        // userGroupStatus unchanged.
        if (resp.toastMeta.statusCode.toInt() != 0) {
            updateVerifyState(resp.toastMeta.text, false)
            return
        }
        val status = JoinStatus.fromValue(resp.popupMeta.userGroupStatus)

        invitationHolder.value?.onStatusChanged(status)
        setState { copy(userGroupStatus = resp.popupMeta.userGroupStatus) }
    } catch (e: Exception) {
        updateVerifyState(
            AppContextHolder.getAppContext().getString(R.string.jaf),
            false
        )
    }
}
