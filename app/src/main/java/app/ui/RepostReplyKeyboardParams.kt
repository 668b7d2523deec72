/*
 * Holds the inputs for replying to a repost or to one of its replies.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.profile.model.User

data class RepostReplyKeyboardParams(
    val replyToReplyStruct: RepostReplyStruct?,
    val repostId: String?,
    val repostUser: User?,
    val rootRepostHasText: Boolean,
    val aweme: Aweme?,
    val enterFrom: String?,
    val clickFrom: String?,
    val friendsV3Scene: String?
) {
    /**
     * Uses the user of the reply being answered, else repostUser when there is no such reply or it
     * has no user.
     */
    fun resolveRepostUser(): User? {
        return replyToReplyStruct?.user ?: repostUser
    }
}
