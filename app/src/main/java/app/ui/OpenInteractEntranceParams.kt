/*
 * Carries entrance options whose defaults, through JvmOverloads, let Java callers omit trailing
 * arguments.
 */
package app.ui

data class OpenInteractEntranceParams @JvmOverloads constructor(
    val matchType: MatchType = MatchType.UNKNOWN,
    val shouldInviteDirectly: Boolean = false,
    val isRematch: Boolean = false,
    val enterFrom: String = "",
)
