/*
 * Backs list diffing of board pages: items match by equality, boards match by board id, and
 * unequal items yield a content-changed payload.
 */
package app.ui

class BillboardDiffCallback : ItemComparator() {

    override fun areItemsTheSame(first: Any?, second: Any?): Boolean {
        return first == second
    }

    override fun areSameBoard(first: Any?, second: Any?): Boolean {
        // Both arguments must be BoardPageData, or the casts throw.
        first as BoardPageData
        second as BoardPageData
        return first.hostBoard.boardId == second.hostBoard.boardId
    }

    override fun getChangePayload(first: Any?, second: Any?): Any? {
        if (first != second) return "CONTENT_CHANGED"
        return null
    }
}
