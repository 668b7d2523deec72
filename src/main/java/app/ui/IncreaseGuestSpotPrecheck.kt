/*
 * When enabled, offers the invite callback the target. If the callback returns true, the check
 * goes pending. The callback's continuation then sets skipNext, runs onCancel and retries, so the
 * retried pass skips this check exactly once.
 */
package app.ui

class IncreaseGuestSpotPrecheck(
    val enabledProvider: () -> Boolean,
    val inviteCallback: ((String, (String) -> Unit) -> Boolean)?,
    val targetId: String,
    val onCancel: () -> Unit
) : Validator {
    var skipNext: Boolean = false

    override fun validate(request: ValidationRequest): InvitePreCheckResult {
        if (!enabledProvider()) return InvitePreCheckResult(CheckResult.PASSED)

        if (skipNext) {
            skipNext = false
            return InvitePreCheckResult(CheckResult.PASSED)
        }
        // A null callback or a false return lets the check pass immediately.
        val isCompleted = inviteCallback?.invoke(targetId) {
            skipNext = true
            onCancel()
            request.retry()
        } == true
        if (isCompleted) {
            return ValidationRequest.toPending(CohostErrorCode.UNKNOWN, "wait_for_increase_guest_spot")
        }
        return InvitePreCheckResult(CheckResult.PASSED)
    }
}
