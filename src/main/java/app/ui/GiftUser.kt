/*
 * Holds a gift recipient's identity fields and turns them into a platform User by copying each
 * field onto a newly built instance.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User

data class GiftUser(
    val userId: Long,
    val secUid: String,
    val nickname: String,
    val displayId: String,
    val avatarThumb: ImageModel?,
) {
    fun toUser(): User {
        return User().also {
            it.id = userId
            it.secUid = secUid
            it.nickName = nickname
            it.displayId = displayId
            it.avatarThumb = avatarThumb
        }
    }
}
