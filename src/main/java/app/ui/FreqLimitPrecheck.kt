/*
 * Fails with FREQ_LIMITED whenever the supplied provider reports true and passes otherwise; unlike
 * the other checks it shows no toast.
 */
package app.ui

class FreqLimitPrecheck(
    val freqLimitProvider: () -> Boolean
) : Validator {
    override fun validate(request: ValidationRequest): InvitePreCheckResult {
        if (freqLimitProvider()) {
            return InvitePreCheckResult(
                CheckResult.FAILED,
                CohostErrorCode.FREQ_LIMITED,
                "freq_limited"
            )
        }
        return InvitePreCheckResult(CheckResult.PASSED)
    }
}
