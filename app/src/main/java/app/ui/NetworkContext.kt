package app.ui

/**
 * @param spanId 并发请求标记
 * @param timestamp 时间戳标记
 */
data class NetworkContext(
    val spanId: String,
    val timestamp: Long
)
