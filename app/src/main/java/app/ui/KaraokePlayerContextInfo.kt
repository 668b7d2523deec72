package app.ui

/**
 * 播放器上下文信息
 * @param lastPlayerUserId 上一个播放器的用户ID
 * @param currentPlayerUserId 当前播放器的用户ID
 * @param source 来源
 */
data class KaraokePlayerContextInfo(
    val lastPlayerUserId: Long?,
    val currentPlayerUserId: Long?,
    val source: String?,
)
