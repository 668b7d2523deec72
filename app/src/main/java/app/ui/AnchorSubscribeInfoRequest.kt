/*
 * Immutable value holder for the four parameters of an anchor subscription info request.
 */
package app.ui

data class AnchorSubscribeInfoRequest(val secAnchorId: String?, val liveSubOnlyMonth: Long, val liveSubOnlyTier: Long, val scene: Int)
