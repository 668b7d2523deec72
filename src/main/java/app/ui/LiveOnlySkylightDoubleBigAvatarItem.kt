/*
 * Acts as a live cell that carries no user data: interestUser, interestUsers and user are all
 * null. As a result isSingleUser is false, the hash is always 31 * 0 + 0 = 0, and every instance
 * diffs as the same, unchanged item.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserRedDot
import com.ss.android.ugc.aweme.profile.model.User

class LiveOnlySkylightDoubleBigAvatarItem : SkylightFollowingItem, RankedUserItem, SkylightRankable, SkylightCondition {
    override val interestUser: FollowingInterestUser?
        get() = null
    override val interestUsers: List<FollowingInterestUser>?
        get() = null
    override val uid get() = getUid()
    /**
     * Evaluated once at construction from the getter above, which always returns null, so this is
     * false.
     */
    override val isSingleUser = interestUser != null
    override val cellType: String
        get() = "live"
    override val user: User? = null
    override val isUnfollow get() = isUnfollowed()
    override fun hashCode(): Int = 31 * (interestUser?.hashCode() ?: 0) + (interestUsers?.hashCode() ?: 0)

    override var followingFeedRedDot: SkylightFollowingUserRedDot? = null

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        if (seu !is LiveOnlySkylightDoubleBigAvatarItem) return false
        return interestUser == seu.interestUser &&
                interestUsers == seu.interestUsers
    }

    /**
     * Any two instances count as the same row, and with both lists null their contents also
     * compare equal, so a diff never rebinds this cell.
     */
    override fun areItemTheSame(seu: DiffItem2): Boolean {
        if (seu !is LiveOnlySkylightDoubleBigAvatarItem) {
            return false
        }

        return true
    }

    /**
     * As a result, equals is true for any other instance, which matches the constant hash.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DiffItem2) {
            return false
        }

        return areContentsTheSame(other)
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }

    /**
     * pos is printed as a literal 0 because this class has no position field.
     */
    override fun toString(): String {
        return "LiveOnlySkylightDoubleBigAvatarItem(interestUser=$interestUser, interestUsers=$interestUsers," +
                " pos=0, skylightRankState=$skylightRankState," +
                " followingFeedRedDot=$followingFeedRedDot)"
    }

    /**
     * Rank state always reads 0, and setRankState below discards whatever it is given.
     */
    override val skylightRankState: Int
        get() = 0

    override fun hasLiveUser(): Boolean = false

    override val reRankSequence = -1
    override val reRankType: Int? = -1
    override fun setRankState(rankState: Int) {
    }
}
