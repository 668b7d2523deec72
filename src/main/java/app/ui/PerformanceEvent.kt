package app.ui

/**
 * 性能监控事件数据类
 */
data class PerformanceEvent(
    val status: TrackEvent2,
    val totalTime: Long,
    val downloadVideoTime: Long,
    val downloadStyleTime: Long,
    val calculateBgTime: Long,
    val errorCode: Int?,
    val errorMessage: String?,
    val additionalParams: Map<String, Any>
)
