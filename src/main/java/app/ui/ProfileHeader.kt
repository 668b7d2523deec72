/*
 * Data holder for the profile header row: avatar, bio, contact details, whether the DM entry shows
 * with its schema, and verification info.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.chatroom.api.SMBVerificationInfo

data class ProfileHeader(
    val avatar: ImageModel?,
    var title: String,
    val bioContent: String,
    val email: String,
    val phone: String,
    val showDMItem: Boolean,
    val dmSchema: String,
    val verificationInfo: SMBVerificationInfo?
) : BaseDiffItem()
