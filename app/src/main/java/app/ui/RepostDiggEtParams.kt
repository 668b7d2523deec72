/*
 * Holds parameters for a repost like event in the friends feed.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class RepostDiggEtParams private constructor(
    val enterFrom: String?,
    val enterMethod: String?,
    val targetUser: User?,
    val rootRepostHasText: Boolean,
    val friendsV3Scene: String?
) {
    /**
     * Fills the three string fields with fixed values, so callers supply only the user and text
     * flag.
     */
    constructor(targetUser: User?, rootRepostHasText: Boolean) : this(
        "homepage_friends",
        "friends_repost_cell",
        targetUser,
        rootRepostHasText,
        "friends_v3_feeds"
    )
}
