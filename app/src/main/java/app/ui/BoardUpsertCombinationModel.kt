/*
 * Bundles a board with an optional local bitmap and an integer editFrom value, compared by value
 * across all three fields.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.android.livesdk.model.Board

class BoardUpsertCombinationModel(
    val board: Board,
    val localBitmap: Bitmap?,
    val editFrom: Int,
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoardUpsertCombinationModel) return false
        if (board != other.board) return false
        if (localBitmap != other.localBitmap) return false
        if (editFrom != other.editFrom) return false
        return true
    }
    override fun hashCode(): Int {
        var result = board.hashCode()
        result = 31 * result + (localBitmap?.hashCode() ?: 0)
        // editFrom is already an Int, so it enters the hash directly instead of through hashCode.
        result = 31 * result + editFrom
        return result
    }
    override fun toString(): String =
        "BoardUpsertCombinationModel(board=${board}, localBitmap=${localBitmap}, editFrom=${editFrom})"
}
