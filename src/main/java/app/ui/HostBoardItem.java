/*
 * Another BoardCellItem subclass that only forwards the cell and board to super.
 */
package app.ui;

import webcast.data.host_board.BoardCell;
import webcast.data.host_board.HostBoard;

public final class HostBoardItem extends BoardCellItem {
    public HostBoardItem(BoardCell boardCell, HostBoard hostBoard) {
        super(boardCell, hostBoard);
    }
}
