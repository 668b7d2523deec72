package app.ui

import com.bytedance.ies.sdk.widgets.LiveWidget

/**
 * 弹幕入口信息
 */
data class MessageEntranceParams<T : BaseMessage2>(
    val dispatchCallback: (MessageEntranceResult<T>) -> Unit,
    val ownerWidget: LiveWidget,
    val message: T
)
