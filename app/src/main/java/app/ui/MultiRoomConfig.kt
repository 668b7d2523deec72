/*
 * Holds a room ID, an optional array of room IDs and a multi-room flag, with value equality that
 * compares the array by content rather than by reference.
 */
package app.ui

/**
 * 多房间模式配置类。
 *
 * @property roomId 直播间 ID
 * @property roomIds 直播间 ID 数组
 * @property isMultiRoomMode 是否为多房间模式
 */
class MultiRoomConfig(
    val roomId: Long,
    val roomIds: LongArray?,
    val isMultiRoomMode: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MultiRoomConfig
        if (isMultiRoomMode != other.isMultiRoomMode) return false
        if (roomId != other.roomId) return false
        // A null array equals only another null array, and two non-null arrays match only when
        // their elements match in order.
        if (roomIds != null) {
            if (other.roomIds == null) return false
            if (!roomIds.contentEquals(other.roomIds)) return false
        } else if (other.roomIds != null) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = isMultiRoomMode.hashCode()
        result = 31 * result + roomId.hashCode()
        // contentHashCode gives equal arrays the same hash, which keeps hashCode consistent with
        // equals; a null array contributes 0.
        result = 31 * result + (roomIds?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MultiRoomConfig(isMultiRoomMode=$isMultiRoomMode, roomId=$roomId, roomIds=${roomIds.contentToString()})"
}
