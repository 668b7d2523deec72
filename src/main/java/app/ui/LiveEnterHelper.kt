/*
 * Starts a live room from a feed card and reports a related-tag click event, both through services
 * fetched from ServiceLocator26. enterLiveRoom builds one EnterRoomConfig for the tapped room and
 * one for each other room in the card list. It attaches the list to the main config and passes it
 * to IHostWatch.watchLive.
 */
package app.ui

import android.content.Context

import com.bytedance.android.feed.api.ILiveFeedApiService
import com.bytedance.android.livesdk.livesetting.feed.LiveTopLiveMultiGuestApplyTime
import com.bytedance.android.livesdkapi.host.IHostWatch
import com.bytedance.android.livesdkapi.session.EnterRoomConfig

import webcast.api.feed.ToplivePageItem

object LiveEnterHelper {
    const val DEFAULT_POSITION = 0

    @JvmStatic
    fun reportRelatedTag(creator: String, toplivePageItem: ToplivePageItem, pos: String) {
        // Sends one event, and related_live_tag falls back to an empty string when the item has no
        // cardType.
        val params = MapUtils5.mutableMapOf(
            *arrayOf(
                "enter_method" to pos,
                "enter_from_merge" to "live_merge",
                "related_live_tag" to (toplivePageItem.cardType ?: "")
            )
        )
        ServiceLocator26.getService(ILiveFeedApiService::class.java).reportLiveEvent(params)
    }

    @JvmStatic
    fun enterLiveRoom(toplivePageItem: ToplivePageItem?, list: List<ToplivePageItem>?, context: Context?, positionOutsideLiveRoom: Int, requestId: String?) {

        // If the item, its room or the context is null, nothing is built and watchLive is not
        // called.
        toplivePageItem?:return

        val itemRoom = toplivePageItem.room ?: return
        itemRoom.id
        if (context == null) {
            return
        }
        val enterRoomConfig = EnterRoomConfig()

        EnterRoomConfigFiller.fill(toplivePageItem.room, enterRoomConfig)
        // Only the item with itemId multi_guest_button gets the multi-guest apply dialog delay
        // from LiveTopLiveMultiGuestApplyTime.
        if (toplivePageItem.itemId == "multi_guest_button") {
            enterRoomConfig.mRoomsData.delayOpenMultiGuestApplyDialogTime = LiveTopLiveMultiGuestApplyTime.value
        }
        // With a non-empty list the main config gets hasMoreExtra false and maxTimeExtra 1. A null
        // or empty list keeps whatever fill set.
        if (list != null && list.isNotEmpty()) {
            enterRoomConfig.mRoomsData.hasMoreExtra = false
            enterRoomConfig.mRoomsData.maxTimeExtra = 1L
        }
        enterRoomConfig.mRoomsData.enterMethod = toplivePageItem.enterMethod
        enterRoomConfig.mRoomsData.enterFromMerge = "live_merge"
        enterRoomConfig.mRoomsData.enterType = "click"
        enterRoomConfig.mLogData.positionOutsideLiveRoom = positionOutsideLiveRoom
        val l:Long = toplivePageItem.room?.id ?: 0
        val enterMethod = toplivePageItem.enterMethod

        // Rooms that are null or have the tapped room's id are skipped. For example, tapped id 7
        // with rooms [7, 9, null] gives one config, for 9. A null list leaves moreConfig null.
        val arrayList: ArrayList<EnterRoomConfig>? = list?.let {
            val newArr = ArrayList<EnterRoomConfig>(it.size)
            for (itemX in it) {
                val rm = itemX.room
                if (rm != null && rm.getId() != l) {
                    val config: EnterRoomConfig = EnterRoomConfig()
                    EnterRoomConfigFiller.fill(rm, config)
                    config.mRoomsData.enterMethod = enterMethod
                    config.mRoomsData.enterFromMerge = "live_merge"
                    config.mLogData.requestId = requestId
                    newArr.add(config)
                }
            }
            newArr
        }

        enterRoomConfig.mLogData.moreConfig = arrayList
        val hostWatch = ServiceLocator26.getService(IHostWatch::class.java)

        hostWatch.watchLive(context, enterRoomConfig)
    }
}
