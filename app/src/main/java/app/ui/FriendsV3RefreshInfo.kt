/*
 * Holds an optional refresh source, a landing strategy type and optional red-dot details.
 */
package app.ui

data class FriendsV3RefreshInfo(
    val refreshSource: Int? = null,
    val landingStrategyType: Int = 0,
    val redDotInfo: LandingRedDotInfo? = null
)
