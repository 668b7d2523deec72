package app.ui

/**
 * 消息Segment
 */
data class MsgSegment(
    val rowId: Int, val convId: String, val minIndex: Long, val minRegionId: Long, val maxIndex: Long,
    val maxRegionId: Long, val prevIndex: Long,
)
