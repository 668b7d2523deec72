/*
 * Bundles the board item, an optional current position, and the callbacks and flags that a board
 * item view is set up with; the added/refreshed and render-error callbacks may be null.
 */
package app.ui

import com.bytedance.android.livesdk.model.BoardItem
import com.bytedance.android.livesdk.model.BoardItemPosition

data class InitializationParams(
    val boardItem: BoardItem,
    val currentPosition: Pair<Float, Float>?,
    val onViewUpdated: (BoardItemView) -> Unit,
    val onClick: (Int) -> Unit,
    val onBoardItemAddedOrRefreshed: (() -> Unit)?,
    val onBoardItemRenderError: (() -> Unit)?,
    val onBoardItemRemoved: (Int, BoardLogInfo) -> Unit,
    val onBoardItemMoved: (Boolean, Int, BoardItemPosition, BoardLogInfo) -> Unit,
    val boardLogInfo: BoardLogInfo,
    val canDrag: Boolean,
    val nativeRender: Boolean
)
