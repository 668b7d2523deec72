/*
 * Guidance payload: optional user, reason, notice type defaulting to -1, outside-friend flag and
 * optional images.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User

data class GuidenceInfo(
    val user: User?,
    val reason: String,
    val linkmicAudienceNoticeType: Int = -1,
    val isRoomOutsideFriend: Boolean = false,
    val suggestedImage: List<ImageModel>? = null
)
