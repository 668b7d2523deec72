/*
 * Bundles an RTC ext info string and a channel id with a list of cohost users.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.interact.CohostListUser

data class ResumeParam(
    val rtcExtInfo: String,
    val channelId: Long,
    val users: List<CohostListUser>
)
