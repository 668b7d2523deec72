/*
 * Handles a cache-status downlink for the boosted enter-room preview. When the message's room id
 * equals the room in the widget's current feed-item state and that item has a request id, it
 * deletes the boost cache for that request, room and latest cache version through IHostWatch, then
 * marks the state's boost cache invalid.
 */
package app.ui

import com.bytedance.android.livesdk.signaling.model.BaseDownlinkData
import com.bytedance.android.livesdk.signaling.model.UplinkMessageResponse
import com.bytedance.android.livesdkapi.host.IHostWatch
import com.ss.android.ugc.aweme.feed.adapter.widget.enterroom.LivePreviewEnterRoomBoostWidget
import com.ss.android.ugc.aweme.signaling.scene.biz.CacheStatusData
import kotlin.jvm.internal.AwS118S0110000_3

/**
 * Attached to one widget, whose feed-item state is read fresh at each step of a message.
 */
class BoostCacheStatusHandler3(@JvmField val widget: LivePreviewEnterRoomBoostWidget) : DownlinkListener<CacheStatusData> {

    override fun onMessage(msg: BaseDownlinkData?, response: UplinkMessageResponse, checkUpAction: AwS118S0110000_3) {
        // The cast throws if msg is null or not a CacheStatusData.
        val cacheData = msg as CacheStatusData
        val state = widget.getFeedItemState()
        val room = state?.roomStruct
        if (room != null) {
            val currentRoomId = room.id
            // Messages for any other room are ignored.
            if (cacheData.roomId == currentRoomId) {
                val state2 = widget.getFeedItemState()
                val aweme = state2?.aweme
                val requestId = aweme?.getRequestId()
                if (requestId != null) {
                    val service = ServiceLocator26.getService(IHostWatch::class.java)
                    val version = cacheData.latestCacheVersion
                    service.deleteEnterRoomBoostCache(requestId, currentRoomId, version)
                    val state3 = widget.getFeedItemState()
                    // Set only after the delete call returns.
                    state3?.hasBoostEnterRoomCacheInvalid = true
                }
            }
        }
    }

}
