/*
 * Bundles what drawing one link-mic layout needs: container, window list, player frame, key and
 * extras.
 */
package app.ui

data class LinkMicLayoutRenderInfo(
    val layoutKey: String,
    val hasSplitLine: Boolean,
    val layoutContainerViewInfo: LinkMicLayoutContainerInfo,
    val windowsInfo: List<LinkMicLayoutRenderWindowInfo>,
    val playerFrame: FrameRect,
    val layoutId: String?,
    val layoutExtra: LinkMicLayoutExtra
)
