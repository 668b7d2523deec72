/*
 * A mutable holder that pairs a HostBoard with an optional page, custom data, a display position
 * and a server-sync flag.
 */
package app.ui

import webcast.data.host_board.DisplayPosition
import webcast.data.host_board.HostBoard

data class BoardPageData(
    var hostBoard: HostBoard,
    var customPage: BoardParams? = null,
    var customData: BoardCustomData? = null,
    var position: DisplayPosition? = null,
    var syncWithServer: Boolean = false
)
