/*
 * Carries optional guest invite guide data; every field has a default of null or zero, so callers
 * can set just the fields they need.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User

data class GuestInviteGuideExtra(
    val guideAvatarList: List<ImageModel>? = null,
    val guestInviteDisplayType: Int = 0,
    val guestInviteClickAction: Int = 0,
    val invitee: User? = null,
    val time: Long = 0,
    val triggerType: String? = null
)
