package app.ui

import com.bytedance.android.livesdk.model.Board
import com.bytedance.android.livesdk.model.BoardItem

/** 一个看板正在上屏显示 */
data class OnDisplay(
    val board: Board,
    val boardItemList: List<BoardItem>,
    val boardVersion: Int,
) : BoardAction4()
