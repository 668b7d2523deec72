package app.ui

import com.bytedance.android.livesdk.model.Board
import com.bytedance.android.livesdk.model.BoardItem

/** 已创建的看板被 preview */
data class EditPreview(
    val board: Board,
    val boardItemList: List<BoardItem>,
    val boardVersion: Int,
) : BoardAction4()
