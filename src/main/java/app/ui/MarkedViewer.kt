/*
 * Pairs a possibly null user with a tag and copies its fields, falling back to 0, empty strings or
 * null when the user is null.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User

data class MarkedViewer(val user: User?, val tag: String) {

    val id: Long = user?.id ?: 0L

    val secUid: String = user?.secUid ?: ""

    val displayId: String = user?.displayId ?: ""

    val nickName: String = user?.nickName ?: ""

    val avatarThumb: ImageModel? = user?.avatarThumb

    val enigmaInfo: User.EnigmaInfo? = user?.enigmaInfo
}
