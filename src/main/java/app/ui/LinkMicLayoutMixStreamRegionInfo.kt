/*
 * Holds one spot's layout rectangle, corner radius, content link id and three z-order values.
 */
package app.ui

data class LinkMicLayoutMixStreamRegionInfo(
    val spot: LinkMicSpotInfo,
    val contentLinkMicId: String?,
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double,
    val zOrderStream: Long,
    val zOrderRoundAvatar: Long,
    val zOrderGaussBg: Long,
    val radius: Double,
)
