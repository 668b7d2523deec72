package app.ui

/**
 * 关注流缓存数据附加信息
 * @property logPb 日志
 * @property timestamp 缓存存入时间戳
 * @property uid 用户id
 * @property dataSource 数据来源
 */
data class CacheExtra(
    val logPb: String?,
    val timestamp: Long,
    val uid: Long?,
    val dataSource: RefreshSource,
    val responseTime: Long
)
