/*
 * Holds a user's id, nickname and optional avatar thumbnail, and renders them in toString as
 * SimpleUser(uid=…, nickname=…, avatarThumb=…).
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

data class SimpleUser2(
    val uid: String,
    val nickname: String,
    val avatarThumb: UrlModel?,
) {
    override fun toString(): String =
        StringBuilderUtils.release(
            StringBuilderUtils.newStringBuilder().append("SimpleUser(uid=").append(uid).append(", nickname=")
                .append(nickname).append(", avatarThumb=").append(avatarThumb).append(')')
        )
}
