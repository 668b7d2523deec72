package app.ui

/**
 * 动作级反馈事件。
 */
data class StrategyActionFeedbackEvent(
    val type: String,
    val strategyName: String? = null,
    val scene: String? = null,
    val group: String? = null,
    val key: String? = null,
    val valueJson: String? = null,
    val eventKey: String? = null,
    val eventJson: String? = null,
    val nativeCallbackEnabled: Boolean? = null,
)
