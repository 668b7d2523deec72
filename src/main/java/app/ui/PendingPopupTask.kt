package app.ui

/**
 * 暂存的弹窗展示请求。
 *
 * 当弹窗被临时阻断时，记录任务数据和回调，
 * 等待临时阻断解除后触发。
 */
data class PendingTask(
    val task: PopupElement,
    val triggerId: TriggerInfo?,
    val callback: (() -> Unit)? = null,
    val tempInterceptors: List<TempInterceptor>,
)
