/*
 * A live skylight item that carries no user: pos is 0, interestUser and interestUsers are null,
 * and enabled and isSingleUser are false. Diffing compares its own fields and equals delegates to
 * areContentsTheSame, so any two instances are equal and both hash to 0. The red dot is its only
 * mutable state and plays no part in equality, hashing or diffing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserRedDot
import com.ss.android.ugc.aweme.profile.model.User

class LiveOnlySkylightBigAvatarItem : SkylightFollowingItem, RankedUserItem, SkylightCondition,
    SkylightRankable {

    private var followingFeedRedDot: SkylightFollowingUserRedDot? = null

    override fun getFollowingFeedRedDot(): SkylightFollowingUserRedDot? = followingFeedRedDot

    override fun setFollowingFeedRedDot(dot: SkylightFollowingUserRedDot?) {
        followingFeedRedDot = dot
    }

    override val pos: Int = 0

    override val interestUser: FollowingInterestUser? = null

    /**
     * Always null here, since interestUser is always null.
     */
    override val user: User? get() = interestUser?.user

    override val interestUsers: List<FollowingInterestUser>? = null

    val skylightRankState: Int = 0

    override fun getUid(): String? = UserInfoHelper2.getUserId(this)

    /**
     * Re-rank type and sequence are both fixed at -1 for this item.
     */
    override fun getReRankType(): Int?  = -1

    override fun getReRankSequence(): Int = -1

    /**
     * Rank state is ignored, so skylightRankState stays 0.
     */
    override fun setRankState(rankState: Int) {
    }

    override val isSingleUser: Boolean get() = false

    override val enabled: Boolean = false

    override val cellType: String = "live"
    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return (seu is LiveOnlySkylightBigAvatarItem &&
                this.interestUser == seu.interestUser &&
                this.interestUsers == seu.interestUsers &&
                this.pos == seu.pos)
    }

    // interestUser is never set here, so items of the same type compare by a null uid
    override fun areItemTheSame(seu: DiffItem2): Boolean =
        seu is LiveOnlySkylightBigAvatarItem &&
                seu.interestUser?.user?.uid == interestUser?.user?.uid

    override fun getChangePayload(seu: DiffItem2): Any? = null
    override val isUnfollow: Boolean get() = UserInfoHelper2.isUnfollow(this)
    /**
     * Accepts any DiffItem2, but areContentsTheSame only matches this class, so items of other
     * types compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DiffItem2) return false
        return areContentsTheSame(other)
    }

    /**
     * Always 0 because interestUser is null, which agrees with every instance being equal.
     */
    override fun hashCode(): Int = interestUser?.hashCode() ?: 0

    override fun toString(): String =
        "LiveOnlySkylightBigAvatarItem(interestUser=$interestUser, interestUsers=$interestUsers, pos=$pos, skylightRankState=$skylightRankState, followingFeedRedDot=$followingFeedRedDot)"
}
