/*
 * A live skylight item that covers several users, so isSingleUser is false, yet it is still keyed
 * by one primary interestUser. Content equality and equals compare interestUser, interestUsers and
 * pos, while diff identity uses only the primary user's uid. hashCode uses interestUser alone,
 * which stays consistent because equal items share it. The red dot is mutable and excluded from
 * all comparisons.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserRedDot
import com.ss.android.ugc.aweme.profile.model.User

data class LiveSkylightDoubleBigAvatarItem(
    override val interestUser: FollowingInterestUser?,
    override val interestUsers: List<FollowingInterestUser>?,
    override val pos: Int,
) : SkylightFollowingItem, RankedUserItem,
    SkylightCondition, SkylightRankable {

    val skylightRankState: Int = 0

    override val enabled: Boolean = true

    private var followingFeedRedDot: SkylightFollowingUserRedDot? = null

    override fun getFollowingFeedRedDot(): SkylightFollowingUserRedDot? =
        followingFeedRedDot

    override fun setFollowingFeedRedDot(dot: SkylightFollowingUserRedDot?) {
        followingFeedRedDot = dot
    }

    override val user: User?
        get() = interestUser?.user

    override fun getUid(): String? = UserInfoHelper2.getUserId(this)

    override val cellType: String
        get() = "live"

    override fun getReRankType(): Int? = -1

    override fun getReRankSequence(): Int = -1

    override val isUnfollow: Boolean get() = UserInfoHelper2.isUnfollow(this)

    /**
     * Rank state is ignored, so skylightRankState stays 0.
     */
    override fun setRankState(rankState: Int) {

    }

    override val isSingleUser: Boolean get() = false//是否是单个用户

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        // All three constructor fields must match, so the same users moved to a new pos count as
        // changed content while remaining the same item.
        return seu is LiveSkylightDoubleBigAvatarItem && interestUser == seu.interestUser && interestUsers == seu.interestUsers && pos == seu.pos
    }

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        // Identity follows the primary user's uid only; both items need a non-null interestUser or
        // this throws.
        return seu is LiveSkylightDoubleBigAvatarItem &&
                seu.interestUser!!.user.uid == this.interestUser!!.user.uid
    }

    override fun getChangePayload(seu: DiffItem2): Any? = null

    override fun equals(other: Any?): Boolean {
        if (other !is DiffItem2) return false
        return areContentsTheSame(other)
    }

    /**
     * Throws when interestUser is null; equal items share interestUser, so their hashes agree.
     */
    override fun hashCode(): Int = interestUser!!.hashCode()

    override fun toString(): String =
        "LiveSkylightDoubleBigAvatarItem(interestUser=$interestUser, interestUsers=$interestUsers, pos=$pos, skylightRankState=$skylightRankState, followingFeedRedDot=$followingFeedRedDot)"
}
