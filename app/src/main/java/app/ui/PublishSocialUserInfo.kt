/*
 * Holds a user's optional id, avatar URL model and nickname.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

data class PublishSocialUserInfo(
    val uid: Long?,
    val avatar: UrlModel?,
    val nickName: String?
)
