/*
 * Holds a board shown as a preview together with the board that was active before it; the preview
 * is exposed as the current board.
 */
package app.ui

import com.bytedance.android.livesdk.model.Board

data class PreviewBoardState(
    val previewBoard: Board,
    val previouslyActiveBoard: Board,
    val appliedCallback: (Boolean) -> Unit
) : BoardRenderState(), BoardState {
    override val board = previewBoard

    override fun toString(): String =
        "PreviewBoard(previewBoard=$previewBoard, previouslyActiveBoard=$previouslyActiveBoard, appliedCallback=$appliedCallback)"
}
