package app.ui

import com.bytedance.ies.sdk.widgets.LiveWidget

/**
 *      Sei 流转入口信息
 */
data class SeiEntranceParams(
    val dispatchCallback: (MatchStateBase) -> Unit,
    val ownerWidget: LiveWidget,
    val liveSeiData: SeiFrameInfo,
    val isFromMatch: Boolean
)
