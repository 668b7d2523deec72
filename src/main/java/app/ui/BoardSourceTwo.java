/*
 * Wraps one HostBoard given at construction and returns that same reference from getBoard on every
 * call.
 */
package app.ui;

import webcast.data.host_board.HostBoard;

public final class BoardSourceTwo implements BoardProvider {
    public final HostBoard board;

    public BoardSourceTwo(HostBoard board) {
        this.board = board;
    }

    @Override
    public final HostBoard getBoard() {
        return this.board;
    }
}
