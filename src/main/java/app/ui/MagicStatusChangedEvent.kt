package app.ui

/**
 * 魔法组件状态变更事件
 */
data class MagicStatusChangedEvent(
    val templateId: String,
    val status: MagicStatus,
    val runningDuration: Long
)
