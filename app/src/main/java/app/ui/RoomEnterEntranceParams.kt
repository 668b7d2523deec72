package app.ui

import com.bytedance.ies.sdk.widgets.LiveWidget

/**
 * 房间入场入口信息
 */
data class RoomEnterEntranceParams<T>(
    val dispatchCallback: (RoomEnterEntranceResult<T>) -> Unit,
    val ownerWidget: LiveWidget,
    val info: T
)
