/*
 * Holds a filter user's optional id, name and avatar.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

data class InboxSearchUserFilterUIData(
    val uid: String?,
    val userName: String?,
    val userAvatar: UrlModel?
)
