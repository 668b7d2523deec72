/*
 * Holds one AI summary entry: a title plus an optional image, item id, board item and board. Two
 * entries are compared by value. Equality, hashing and the text form all include
 * globalContentOffsetY alongside the constructor fields.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.model.Board
import com.bytedance.android.livesdk.model.BoardItem

class AiSummaryItem(
    val title: String,
    val image: ImageModel?,
    val itemId: String?,
    val boardItem: BoardItem?,
    val board: Board?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AiSummaryItem) return false
        if (title != other.title) return false
        if (image != other.image) return false
        if (itemId != other.itemId) return false
        if (boardItem != other.boardItem) return false
        if (board != other.board) return false
        return globalContentOffsetY == other.globalContentOffsetY
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (boardItem?.hashCode() ?: 0)
        result = 31 * result + (board?.hashCode() ?: 0)
        result = 31 * result + globalContentOffsetY.hashCode()
        return result
    }

    override fun toString(): String =
        "AiSummaryItem(title=${title}, image=${image}, itemId=${itemId}, boardItem=${boardItem}, board=${board}, globalContentOffsetY=${globalContentOffsetY})"

    /**
     * Set to 6 for every instance, so it never makes two entries unequal, though it still feeds
     * equals, hashCode and toString.
     */
    val globalContentOffsetY: Long = 6L
}
