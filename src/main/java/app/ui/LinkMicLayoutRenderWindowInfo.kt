/*
 * Render-side record for one window that combines its spot id, view containers, window and online
 * state, stacking order, position and self or room-owner flags.
 */
package app.ui

data class LinkMicLayoutRenderWindowInfo(
    val id: String,
    val spotId: Long,
    val contentLinkMicId: String?,
    val viewInfo: LinkMicLayoutContainerInfo,
    val rtcViewInfo: LinkMicLayoutContainerInfo?,
    val winState: LayoutRenderWindowState,
    val onlineState: OnlineUserState,
    val zOrder: Long,
    val uiPos: SpotPosition,
    val isSelf: Boolean,
    val isRoomOwner: Boolean,
    val extra: WindowSpotExtra
)
