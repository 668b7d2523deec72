/*
 * Carries the room id, gift, log and message identifiers and an event type.
 */
package app.ui

data class FansClubExtraInfo(
    val happenRoomId: Long,
    val giftId: String?,
    val serverLogId: String?,
    val msgId: String?,
    val msgEventType: Int
)
