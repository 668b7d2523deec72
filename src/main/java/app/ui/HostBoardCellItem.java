/*
 * Subclass of BoardCellItem adding no members; the cell and board go unchanged to the parent
 * constructor.
 */
package app.ui;

import webcast.data.host_board.BoardCell;
import webcast.data.host_board.HostBoard;

/**
 * 榜单格子项
 */
public final class HostBoardCellItem extends BoardCellItem {
    public HostBoardCellItem(BoardCell boardCell, HostBoard hostBoard) {
        super(boardCell, hostBoard);
    }
}
