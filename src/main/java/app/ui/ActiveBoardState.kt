/*
 * Render state for a board that is currently applied, carrying a Boolean callback that defaults to
 * doing nothing.
 */
package app.ui

import com.bytedance.android.livesdk.model.Board

data class ActiveBoardState @JvmOverloads constructor(
    override val board: Board,
    val appliedCallback: (Boolean) -> Unit = {}
) : BoardRenderState(), BoardState {

    override fun toString(): String = "ActiveBoard(board=$board, appliedCallback=$appliedCallback)"
}
