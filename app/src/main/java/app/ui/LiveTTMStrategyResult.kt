package app.ui

/**
 * 策略执行结果数据类
 */
data class LiveTTMStrategyResult(
    val success: Boolean,
    val data: LiveTTMResultData? = null,
    val error: String? = null,
    val eventParams: Map<String, Any?>? = null
)
