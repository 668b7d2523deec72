/*
 * Snapshot of a pending pin card, tagged with room, replace time and orientation.
 */
package app.ui

data class CustomPerksCardData(
    val pinningCardData: SubscriptionExplainCardData?,
    var replaceTimeInSeconds: Long,
    val roomId: Long,
    var isLandscape: Boolean,
)
