package app.ui

/**
 * 播放视频的相关数据
 * @param aid 视频的 aid
 * @param position 当前播放进度
 * @param duration 视频总时长
 */
data class ContinuePlayVideoData(
    val aid: String,
    val enterFrom: String,
    @Volatile var position: Long,
    val duration: Long
)
