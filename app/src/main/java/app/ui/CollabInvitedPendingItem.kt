/*
 * Wraps a user and a post as a diff-list row. Rows are equal when their users share a uid, so list
 * updates never rebind such a row.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

class CollabInvitedPendingItem(
    val user: User,
    val aweme: Aweme,
) : DiffItem2 {

    override fun hashCode(): Int = user.hashCode()

    /**
     * This delegates to equals, so two rows with the same uid count as identical content even when
     * their aweme differs.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun areItemTheSame(other: DiffItem2): Boolean {
        if (other !is CollabInvitedPendingItem) {
            return false
        }
        return this.user.uid == other.user.uid
    }

    override fun equals(other: Any?): Boolean {
        if (other !is CollabInvitedPendingItem) return false
        return this.user.uid == other.user.uid
    }

    override fun getChangePayload(other: DiffItem2): Any? = null

    override fun toString(): String {
        return "CollabFeedInvitedPendingItem(user=$user, aweme=$aweme)"
    }
}
