/*
 * Pairs a list of room feed items with the timestamp they were stored at.
 */
package app.ui

import com.bytedance.android.livesdk.model.FeedItem

data class CachedRoomData(
    val roomList: List<FeedItem>, // 房间列表
    val timestamp: Long // 时间戳
)
