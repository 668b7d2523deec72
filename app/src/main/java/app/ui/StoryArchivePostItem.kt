/*
 * Lists a user as an item whose identity is the uid but whose contents compare the whole User.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

class StoryArchivePostItem(val user: User): BaseDiffItem4() {

    /**
     * Inherited areContentsTheSame uses equals, which checks User.equals, so the same uid with
     * different user data counts as changed.
     */
    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return seu is StoryArchivePostItem && this.user.uid == seu.user.uid
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryArchivePostItem) return false

        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        return user.hashCode()
    }

    override fun toString(): String {
        return "StoryArchivePostItem(user=$user)"
    }


}
