/*
 * Optional inviter details for the audience apply panel, all defaulting to null or false.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class AudienceApplyPanelInfo(
    val inviterUserId: Long? = null,
    val inviterNickname: String? = null,
    val inviterAvatar: ImageModel? = null,
    val isFromGuestInviteIM : Boolean = false
)
