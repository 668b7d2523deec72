/*
 * Mutable holder of three nullable integer cursors, all defaulting to null.
 */
package app.ui

data class RespCursorInfo(
    var nextCursor: Int? = null,
    var nextCursorVideo: Int? = null,
    var nextCursorLive: Int? = null
)
