package app.ui

/**
 * 已接受连线的房间信息
 */
data class AcceptedRoom(
    val roomId: Long,
    val anchorId: Long,
    val anchorIconUrl: String,
    val permitTime: Long
)
