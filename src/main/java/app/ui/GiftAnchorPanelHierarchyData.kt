/*
 * Groups the room context the anchor gift panel is built with; locateGiftInfo is null when no gift
 * is to be located.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel

public data class GiftAnchorPanelHierarchyData (
    val room: Room,
    val dataChannel: DataChannel,
    val enterFrom: String,
    val locateGiftInfo: AnchorGiftLocateInfo?,
    val eventTracker: GiftPanelEventTracker,
    val createTime: Long,
) : MarkerInterfaceA
