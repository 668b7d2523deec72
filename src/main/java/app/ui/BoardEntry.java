/*
 * Pairs a board identifier with its HostBoard; both final fields are set once by the constructor.
 */
package app.ui;

import webcast.data.host_board.HostBoard;

public final class BoardEntry {
    public final String boardId;
    public final HostBoard board;

    public BoardEntry(String boardId, HostBoard board) {
        this.boardId = boardId;
        this.board = board;
    }
}
