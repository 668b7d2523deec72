/*
 * Holds one guest's identity and profile; nickname, avatar, follow status and enigma flag stay
 * mutable after creation.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class MultiHostGuestUser(
    val uid: Long,
    val roomId: Long?,
    val channelId: Long?,
    val linkMicId: String?,
    var nickName: String?,
    var avatar: ImageModel?,
    var followStatus: Long,
    val displayId: String?,
    var isEnigma: Boolean,
)
