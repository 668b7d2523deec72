/*
 * Pairs two elapsed times with a check result, defaulting to zeros.
 */
package app.ui

data class BlankCheck(
    val detectElapse: Long = 0L,
    val checkElapse: Long = 0L,
    val checkResult: CheckResult = CheckResult()
)
