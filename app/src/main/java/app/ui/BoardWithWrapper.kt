/*
 * Pairs a Board with an integer type tag.
 */
package app.ui

import com.bytedance.android.livesdk.model.Board

data class BoardWithWrapper(
    val type: Int,
    val board: Board
) {
    override fun hashCode(): Int {
        // Board hash times 31 plus type, so the same board with different types gives different
        // hashes.
        return board.hashCode() * 31 + type
    }

    override fun toString(): String {
        return "BoardWithWrapper(board=$board, type=$type)"
    }
}
