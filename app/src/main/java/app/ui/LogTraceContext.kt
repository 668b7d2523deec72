package app.ui

/**
 * 日志链路的上下文
 */
data class LogTraceContext(
    /**
     * 链路的spanId
     */
    val spanId: String,
    /**
     * 业务名称
     */
    val bizName: String,
    /**
     * 事件id
     */
    val eventId: String = "CrashlyticsWrapper"
)
