/*
 * Groups the room id, token and uid strings into one value.
 */
package app.ui

data class RtcParams(
    val rtcRoomId: String,
    val rtcToken: String,
    val rtcUid: String
)
