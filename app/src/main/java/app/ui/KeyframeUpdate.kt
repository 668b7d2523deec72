package app.ui

/**
 * 关键帧更新
 *
 * @param time 关键帧的时间
 */
data class KeyframeUpdate(
    val parentId: String?,
    val time: Long,
    val param: String?,
)
