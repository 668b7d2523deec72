/*
 * Passes while the linked count is below the configured guest count; for example, 3 linked against
 * 4 passes, while 4 against 4 continues. At the limit it offers the invite callback the target; if
 * the callback accepts, the check goes pending and its continuation resumes the request with
 * CHECKING_MAX_POSITION. Otherwise a toast appears, LinkLimitToaster is flagged, and the check
 * fails.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class MaxLinkPrecheck(
    val inviteCallback: ((String, (String) -> Unit) -> Boolean)?,
    val targetId: String
) : Validator {
    override fun validate(request: ValidationRequest): InvitePreCheckResult {
        val linkCount = PotentialConnectedCounter.getLinkedCount()
        val maxGuestCount = GuestRoomConfig.getGuestCount()
        if (linkCount < maxGuestCount) {
            return InvitePreCheckResult(CheckResult.PASSED)
        }

        val isCompleted = inviteCallback?.invoke(targetId) {
            request.execute(CohostErrorCode.CHECKING_MAX_POSITION, null)
        } == true
        if (isCompleted) {
            return ValidationRequest.toPending(CohostErrorCode.CHECKING_MAX_POSITION, null)
        }

        ToastUtils.showRes(R.string.oo0)
        LinkLimitToaster.setMaxLinkReached(true)
        return InvitePreCheckResult(
            CheckResult.FAILED,
            CohostErrorCode.MAX_LINK_REACHED,
            "max_link_reached"
        )
    }
}
