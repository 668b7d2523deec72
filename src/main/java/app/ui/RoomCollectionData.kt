/*
 * Pairs a room id with its collection banner data; toString labels it just Data.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.BannerInRoomCollection

/**
 * Room collection banner in-room data.
 */
data class RoomCollectionData(
    val roomId: Long,
    val data: BannerInRoomCollection,
) {
    override fun toString(): String = "Data(roomId=$roomId, data=$data)"
}
