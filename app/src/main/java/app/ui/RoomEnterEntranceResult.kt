/*
 * Result handed to a room-entry dispatch callback: match type, payload, integer type.
 */
package app.ui

data class RoomEnterEntranceResult<T>(
    val matchType: MatchType,
    val info: T,
    val type: Int,
)
