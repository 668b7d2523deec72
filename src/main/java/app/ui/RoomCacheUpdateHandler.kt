/*
 * Applies downlink room-cache updates to EnterRoomUpdateManager's enter-room cache, one item at a
 * time. Only rooms already cached are touched, keyed by the room id as a string. An invalid cache
 * is evicted and the room is excluded. A valid one has its refresh flag cleared and, if its status
 * is 0 or 1, its room data and tags replaced.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.bl.enterroomboost.EnterRoomUpdateManager
import com.bytedance.android.livesdk.signaling.model.BaseDownlinkData
import com.bytedance.android.livesdk.signaling.model.UplinkMessageResponse
import com.bytedance.android.livesdk.signaling.model.downlink.DownlinkRoomCacheUpdateData
import kotlin.jvm.internal.AwS118S0110000_3

class RoomCacheUpdateHandler : DownlinkListener<DownlinkRoomCacheUpdateData> {
    override fun onMessage(
        messageData: BaseDownlinkData,
        callback: UplinkMessageResponse,
        action: AwS118S0110000_3
    ) {
        val cacheUpdateData = messageData as DownlinkRoomCacheUpdateData
        // A missing update list ends handling, while return@forEach below only skips to the next
        // item.
        val updateItems = cacheUpdateData.updateItemList ?: return
        updateItems.forEach { item ->
            val roomId = item.roomId
            val roomInfo = item.roomData
            val tagList = item.tagList
            val hasValidCache = item.cacheValid
            TextUtils.toText(
                StringBuilder()
                    .append("onCacheUpdateItem: roomId = ").append(roomId)
                    .append(", updateVersion = ").append(item.updateVersion)
                    .append(", tagList = ").append(tagList?.joinToString(", " ))
            )
            val enterRoomUpdateManager = EnterRoomUpdateManager
            val roomIdStr = roomId.toString()
            val cacheMap = enterRoomUpdateManager.enterRoomCache
            if (cacheMap.containsKey(roomIdStr)) {
                // An invalidated cache drops both the update item and the entry, and the room id
                // goes into excludedRoomIds.
                if (!hasValidCache) {
                    // 清理缓存
                    enterRoomUpdateManager.roomUpdateItems.remove(roomIdStr)
                    cacheMap.remove(roomIdStr)
                    enterRoomUpdateManager.excludedRoomIds.add(roomIdStr)
                    return@forEach
                }
                // 更新状态
                val updateItem = enterRoomUpdateManager.roomUpdateItems[roomIdStr]
                if (updateItem != null) {
                    updateItem.shouldRefresh = false
                }
                // 取出房间数据
                val cacheEntry = cacheMap[roomIdStr]
                if (cacheEntry != null) {
                    val status = cacheEntry.status
                    // Only entries with status 0 or 1 are rewritten; other statuses keep their
                    // data, though the cache log still runs.
                    if (status == 0 || status == 1) {
                        if (!roomInfo.isNullOrEmpty()) {
                            cacheEntry.roomData = roomInfo
                            // pendingCodes takes tagList even when it is null; the let below sets
                            // it again only for a non-null list.
                            cacheEntry.pendingCodes = tagList
                            cacheEntry.status = 0
                            tagList?.let {
                                cacheEntry.pendingCodes = it
                            }

                        } else {
                            // With empty room data, the entry is only reset to status 0, and the
                            // cache log is skipped for this item.
                            cacheEntry.status = 0
                            return@forEach
                        }
                    }
                }
                EnterRoomUpdateManager.logCacheEntries()
            }
        }
    }
}
