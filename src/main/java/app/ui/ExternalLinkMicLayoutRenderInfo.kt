/*
 * Bundles an optional container view and its bounds with the spot views and optional extra data
 * used to render a link-mic layout.
 */
package app.ui

import android.graphics.RectF
import android.widget.FrameLayout

data class ExternalLinkMicLayoutRenderInfo(
    val layoutContainerView: FrameLayout? = null,
    val layoutContainerViewRect: RectF? = null,
    val windowsViews: List<MultiGuestSpotView>,
    val layoutExtra: ExternalLinkMicLayoutExtra?
)
