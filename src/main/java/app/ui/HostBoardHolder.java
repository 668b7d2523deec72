/*
 * Immutable wrapper around a single HostBoard reference.
 */
package app.ui;

import webcast.data.host_board.HostBoard;

public final class HostBoardHolder {
    public final HostBoard board;

    public HostBoardHolder(HostBoard hostBoard) {
        this.board = hostBoard;
    }
}
