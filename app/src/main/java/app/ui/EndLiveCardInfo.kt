/*
 * Immutable values for an end-live card: room, anchor and sharer ids, logging context and an
 * animation flag.
 */
package app.ui

data class EndLiveCardInfo(
    val roomId: Long,
    val anchorId: Long,
    val followAnchorId: Long,
    val requestId: String?,
    val actionType: String?,
    val isMicAudience: Boolean,
    val enterFromMerger: String,
    val shareUserId: Long,
    val eventType: Int,
    val logContextInfo: Map<String, String>,
    val enableAnimation: Boolean
)
