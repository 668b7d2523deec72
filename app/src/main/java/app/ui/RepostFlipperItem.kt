/*
 * Holds one entry of the repost flipper: its users, their total, optional text, button style, and
 * per-item flags.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class RepostFlipperItem(
    val userList: List<User>,
    var total: Long,
    val text: String? = null,
    var followBtnStyle: Int = 0,
    var valid: Boolean = true,
    val isHead: Boolean = false,
    var needMobInfo: Boolean = true,
    var needMobTextBtn: Boolean = true,
    var needMobRepostBtn: Boolean = true
)
