package app.ui

import com.ss.android.ugc.aweme.im.common.model.GroupChatRecommendInfo

/**
 * Holds a timestamp, a uid and optional recommend info, defaulting to -1, empty and null.
 */
data class LastRequestData(
    val lastTimestamp: Long = -1,
    val uid: String = "",
    val groupChatRecommendInfo: GroupChatRecommendInfo? = null,
)
