package app.ui

/**
 * hybrid事件
 *
 * @property eventName 事件名
 * @property params 事件参数
 */
data class HybridEvent(
    val eventName: String,
    val params: EventData5?
)
