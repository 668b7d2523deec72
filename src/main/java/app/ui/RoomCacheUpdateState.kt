/*
 * Holds nullable anchor ids, which can be reassigned, and the rooms that need refreshing.
 */
package app.ui

import com.bytedance.android.livesdk.signaling.model.downlink.CacheUpdateItem

data class RoomCacheUpdateState(
    var anchorIds: List<String>? = null,
    val needRefreshRooms: List<CacheUpdateItem>? = null
)
