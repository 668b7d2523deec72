/*
 * Adds nothing to BoardCellItem; it passes the cell and its host board straight through.
 */
package app.ui;

import webcast.data.host_board.BoardCell;
import webcast.data.host_board.HostBoard;

public final class HostBoardCellHolder extends BoardCellItem {

    public HostBoardCellHolder(BoardCell boardCell, HostBoard hostBoard) {
        super(boardCell, hostBoard);
    }
}
