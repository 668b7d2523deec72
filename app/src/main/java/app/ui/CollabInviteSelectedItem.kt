package app.ui

import com.ss.android.ugc.aweme.profile.model.User

class CollabInviteSelectedItem(val user: User) : DiffItem2 {

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        // A matching uid means the same row, even if other user fields changed.
        return seu is CollabInviteSelectedItem && this.user.uid == seu.user.uid
    }

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        // Uses equals below, which checks only uid, so other user changes count as unchanged
        // content.
        return seu == this
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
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
