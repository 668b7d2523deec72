/*
 * Carries the conversation, streak data, push text, senders, avatar and event fields for a local
 * streak reminder push.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.profile.model.User

data class StreakRemindLocalPushConfig(
    val conv: Conversation,
    val streakData: StreakData,
    val pushTitle: String,
    val pushContent: String,
    val fromUsers: List<User>?,
    val avatarThumb: UrlModel?,
    val mobEvent: Map<String, String>?
)
