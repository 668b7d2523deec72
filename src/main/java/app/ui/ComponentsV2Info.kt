/*
 * Pairs an optional components response with an error text that defaults to a fixed message.
 */
package app.ui

import webcast.api.room.RoomComponentsV2Response

data class ComponentsV2Info(
    val response: RoomComponentsV2Response?=null,
    val errorInfo: String?="Group load is not enabled",
)
