/*
 * A single-user live skylight item built from one interest user, a user list and a position; it is
 * enabled and marks itself as a single user. Diff identity uses the user's uid, while content
 * equality and equals use interestUser alone, so two items for the same user at different
 * positions are equal. equals and hashCode are overridden explicitly, and the mutable red dot is
 * left out of both.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserRedDot
import com.ss.android.ugc.aweme.profile.model.User

data class LiveSkylightBigAvatarItem(
    override val interestUser: FollowingInterestUser?,
    override val interestUsers: List<FollowingInterestUser>?,
    override val pos: Int,
) : SkylightFollowingItem, RankedUserItem,
    SkylightCondition, SkylightRankable {

    val skylightRankState: Int = 0

    override val enabled: Boolean = true

    override val isSingleUser: Boolean = true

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

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        // Only interestUser is compared; a change in interestUsers or pos alone is not treated as
        // a content change.
        return seu is LiveSkylightBigAvatarItem && interestUser == seu.interestUser
    }

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        // Requires a non-null interestUser on both items; if either is null this throws
        // NullPointerException.
        return seu is LiveSkylightBigAvatarItem &&
                seu.interestUser!!.user.uid == this.interestUser!!.user.uid
    }

    override fun getChangePayload(seu: DiffItem2): Any? = null

    override fun equals(other: Any?): Boolean {
        if (other !is DiffItem2) return false
        return areContentsTheSame(other)
    }

    /**
     * Hashes interestUser only, matching equals; throws when interestUser is null.
     */
    override fun hashCode(): Int = interestUser!!.hashCode()

    override fun toString(): String =
        "LiveSkylightBigAvatarItem(interestUser=$interestUser, interestUsers=$interestUsers, pos=$pos, skylightRankState=$skylightRankState, followingFeedRedDot=$followingFeedRedDot)"
}
