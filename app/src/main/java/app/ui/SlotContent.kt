package app.ui

/**
 * 槽位容器
 */
data class SlotContent<T>(
    val data: T?,
    val shouldAssemble: Boolean,
)
