/*
 * Wraps a board cell with its board as a diffable list item. Identity uses only cell type and id,
 * while content checks and payloads compare both cell and board, so an item whose board changes
 * keeps its identity but reports different content.
 */
package app.ui

import webcast.data.host_board.BoardCell
import webcast.data.host_board.HostBoard

abstract class BoardCellItem(
    val cell: BoardCell,
    val board: HostBoard
) : DiffItem2 {
    //榜单cell的id和type都相同才可以认为是同一个item
    final override fun areItemTheSame(other: DiffItem2): Boolean {
        return if (other is BoardCellItem) {
            val otherCell = other.cell
            cell.type == otherCell.type && cell.id == otherCell.id
        } else {
            false
        }
    }

    //榜单的cell和board都相同才可以认为内容没有改变
    final override fun areContentsTheSame(other: DiffItem2): Boolean {
        return if (other is BoardCellItem) {
            cell == other.cell && board == other.board
        } else {
            false
        }
    }

    /**
     * Never returns null: CONTENT_SAME when cell and board both match, otherwise CONTENT_DIFF,
     * including for items of another type.
     */
    final override fun getChangePayload(other: DiffItem2): Any? {
        return if (other is BoardCellItem) {
            if (cell == other.cell && board == other.board) {
                "CONTENT_SAME"
            } else {
                "CONTENT_DIFF"
            }
        } else {
            "CONTENT_DIFF"
        }
    }
}
