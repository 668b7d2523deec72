/*
 * Pairs a guest window view with its old and new frames.
 */
package app.ui

data class ExternalLinkMicLayoutViewUpdatedInfo(
    val windowView: MultiGuestSpotView?,
    val oldFrame: ExternalLinkMicRect,
    val newFrame: ExternalLinkMicRect
)
