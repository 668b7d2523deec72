/*
 * A receiving user with optional avatar; isHost stays null unless given.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class ReceiverUserInfo(
    val userId: Long,
    val displayName: String,
    val avatar: ImageModel?,
    val isHost: Boolean? = null
)
