/*
 * Wraps a board item in a decoration edit event whose equality, hash code and string form depend
 * only on that single item.
 */
package app.ui

import com.bytedance.android.livesdk.model.BoardItem

class EditItemEvent(
    val item: BoardItem
) : DecorationEditEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditItemEvent) return false

        return item == other.item
    }

    override fun hashCode(): Int = item.hashCode()

    override fun toString(): String = "Item(boardItem=$item)"
}
