/*
 * Wraps a selected user as a list item whose identity and equality both depend only on the user's
 * uid.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

class CollabInviteSelectedItem(val user: User) : DiffItem2 {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is CollabInviteSelectedItem && this.user.uid == other.user.uid
    }

    /**
     * This goes through equals, which compares only uid, so two items for the same uid always
     * count as unchanged even if other user fields differ.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override fun hashCode(): Int {
        return user.hashCode()
    }

    // Two items are equal when they refer to the same user id.
    override fun equals(other: Any?): Boolean {
        return if (other is CollabInviteSelectedItem){
            this.user.uid == other.user.uid
        }else false
    }

    override fun toString(): String {
        return "CollabInviteSelectedItem(user=$user)"
    }

}
