/*
 * Pairs two users with a display position, trigger type and request id.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

data class GuideApplyManagerInfo(
    val user1: User,
    val user2: User,
    val displayPosition: Long,
    val triggerType: String?,
    val requestId: String?
)
