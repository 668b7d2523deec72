/*
 * Describes one layout change: container view and bounds, added, updated and removed windows, and
 * layout extras.
 */
package app.ui

import android.graphics.RectF
import android.widget.FrameLayout

/**
 * The three window lists are separate, so a caller applies each kind of change on its own.
 */
data class ExternalLinkMicLayoutDiffInfo(
    val layoutContainerView: FrameLayout?,
    val layoutContainerViewRect: RectF?,
    val newWindowsInfo: List<MultiGuestSpotView>,
    val updatedWindowsInfo: List<ExternalLinkMicLayoutUpdate>,
    val removedWindowsInfo: List<MultiGuestSpotView>,
    val layoutExtra: ExternalLinkMicLayoutExtra?
)
