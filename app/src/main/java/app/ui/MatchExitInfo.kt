/*
 * Immutable exit record; every field defaults to null or zero.
 */
package app.ui

data class MatchExitInfo(
    val `description`: String? = null,
    val reason: Int = 0,
    val subReason: Any? = null,
    val processName: String? = null,
    val battleId: Long = 0L
) {}
