/*
 * Fails the invite with a toast when the viewer's id is among the link manager's invited uids,
 * unless the entry source is the invitation tab's viewer list.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class AlreadyInvitedPrecheck(
    val viewerUserId: Long,
    val entrySource: String?
) : Validator {
    override fun validate(request: ValidationRequest): InvitePreCheckResult {
        // A null link manager counts as no invitations, so the check passes.
        val invitedUids = MultiGuestServiceLocator.getMultiGuestV3Service()
            .getLinkManager()?.getInvitedUids() ?: emptySet()
        if (viewerUserId in invitedUids && entrySource != "invitation_tab_viewers") {
            ToastUtils.showRes(R.string.oo1)
            return InvitePreCheckResult(
                CheckResult.FAILED,
                CohostErrorCode.ALREADY_INVITED,
                "already_invited"
            )
        }
        return InvitePreCheckResult(CheckResult.PASSED)
    }
}
