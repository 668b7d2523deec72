/*
 * Immutable per-spot extras: enlargement, zoom and switch flags, rank, content position type, and
 * optional bytes.
 */
package app.ui

data class LinkMicLayoutMultiGuestSpotExtra(
    val isEnlarged: Boolean,
    val isSingleZoomEnabled: Boolean,
    val isDoubleZoomEnabled: Boolean,
    val isSwitchSpotEnabled: Boolean,
    val spotRank: Long,
    val contentPositionType: Long,
    val socialGameUser: ByteArray?
)
