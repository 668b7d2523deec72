/*
 * Bundles the board item, its scale and drag permissions, the render mode and the listener
 * callbacks that a board item view needs when it is set up.
 */
package app.ui

import com.bytedance.android.livesdk.model.BoardItem
import com.bytedance.android.livesdk.model.BoardItemPosition

/**
 * Only the added-or-refreshed and render-error callbacks are nullable, so callers must supply
 * every other listener.
 */
data class InitializationParams(
    val boardItem: BoardItem,
    val canAdjustScale: Boolean,
    val canDrag: Boolean,
    val nativeRender: Boolean,
    val onViewUpdated: (BoardItemView2) -> Unit,
    val onClick: () -> Unit,
    val onBoardItemAddedOrRefreshed: (() -> Unit)?,
    val onBoardItemRenderError: (() -> Unit)?,
    val onBoardItemRemoved: (type: Long, logInfo: BoardLogInfo?) -> Unit,
    val onBoardItemMoved: (Boolean, type: Long, rect: BoardItemPosition, logInfo: BoardLogInfo?) -> Unit,
    val onScaleChanged: (Float, Boolean, boardItemId: Long, log: BoardLogInfo?) -> Unit,

    val boardLogInfo: BoardLogInfo
)
