/*
 * Holds one board item and its bullet text, built by BulletBoardRenderer.render.
 */
package app.ui

import com.bytedance.android.livesdk.model.Board
import com.bytedance.android.livesdk.model.BoardItem

data class BulletRenderInfo(
    val board: Board,
    val boardItem: BoardItem,
    val content: String,
    val clickableToEdit: Boolean
)
