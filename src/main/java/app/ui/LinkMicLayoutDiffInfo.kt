/*
 * Describes the change between an old and a new layout: both keys and extras, optional container
 * info, and windows split into new, updated and removed lists.
 */
package app.ui

data class LinkMicLayoutDiffInfo(
    val layoutKey: String,
    val oldLayoutKey: String,
    val layoutContainerViewInfo: LinkMicLayoutContainerInfo?,

    val newWindowsInfo: List<LinkMicLayoutRenderWindowInfo>,
    val updatedWindowsInfo: List<LinkMicLayoutUpdatedWindowInfo>,
    val removedWindowsInfo: List<LinkMicLayoutRenderWindowInfo>,
    val layoutExtra: LinkMicLayoutExtra?,
    val oldLayoutExtra: LinkMicLayoutExtra?
)
