/*
 * Immutable wrapper holding a list of HostBoard values, stored as the given reference.
 */
package app.ui;

import java.util.List;

import webcast.data.host_board.HostBoard;

public final class HostBoardListHolder {
    public final List<HostBoard> boards;

    public HostBoardListHolder(List<HostBoard> list) {
        this.boards = list;
    }
}
