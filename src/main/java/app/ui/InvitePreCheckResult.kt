/*
 * Holds the outcome of one precheck; reason and message default to NONE and null, which is the
 * form used for passes.
 */
package app.ui

data class InvitePreCheckResult(
    val state: CheckResult,
    val reason: CohostErrorCode = CohostErrorCode.NONE,
    val message: String? = null
)
