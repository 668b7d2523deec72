/*
 * Records an interruption's reason, interrupted process and scene, each of which may be null.
 */
package app.ui

data class MtCommonLandingPageJsInterruptContext(
    val reason: String?,
    val interruptedProcess: String?,
    val scene: String?,
)
