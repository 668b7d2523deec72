/*
 * Pairs an optional red-dot user id with an optional red-dot item id.
 */
package app.ui

data class LandingRedDotInfo(
    val redDotUid: String? = null,
    val redDotItemId: String? = null
)
