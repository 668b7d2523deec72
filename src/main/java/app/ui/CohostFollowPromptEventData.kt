/*
 * Pairs a CohostFollowMessage with a channel id as one immutable event payload.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.CohostFollowMessage

data class CohostFollowPromptEventData(
    val message: CohostFollowMessage,
    val channelId: Long
)
