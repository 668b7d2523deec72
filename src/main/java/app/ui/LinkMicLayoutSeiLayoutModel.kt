/*
 * Groups a SEI layout: architecture type, container info, region list, resolution, optional extras
 * and anchor id.
 */
package app.ui

data class LinkMicLayoutSeiLayoutModel(
    val archType: LinkArchType,
    val containerInfo: LinkMicLayoutSeiContainerInfo,
    val windowsInfo: List<LayoutRegionInfo>,
    val resolution: StreamPlayerResolution,
    val multiGuestLayoutExtra: String?,
    val cohostLayoutExtra: String?,
    val anchorLinkMicId: String?
)
