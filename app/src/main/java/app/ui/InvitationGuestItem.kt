/*
 * Holds one guest's numeric id, display name and an avatar image that may be null.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class InvitationGuestItem(
    val id: Long,
    val userName: String,
    val avatar: ImageModel?
)
