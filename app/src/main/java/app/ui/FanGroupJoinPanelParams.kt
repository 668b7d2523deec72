/*
 * Serializable bundle naming a conversation by id and short id, with optional strings, string maps
 * and a join source.
 */
package app.ui

import java.io.Serializable

data class FanGroupJoinPanelParams(
    val conversationId: String,
    val convShortId: Long,
    val etGroupType: String?,
    val enterMethod: String?,
    val extraMap: Map<String, String>?,
    val followLogParams: Map<String, String>?,
    val joinGroupSource: JoinGroupSource?,
    val enterFrom: String?,
) : Serializable, ChannelSource
