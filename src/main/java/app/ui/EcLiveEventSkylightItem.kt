/*
 * Wraps one interest user as a single-user "live_event" cell in a diffed list. Rows match by the
 * user's uid, and contents compare the whole wrapped interest user.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.profile.model.User

class EcLiveEventSkylightItem(
    val interestUser: FollowingInterestUser,
    val pos: Int,
) : RankedUserItem, FeedPanelAbilityMarker {
    override val uid get() = getUid()
    override val isSingleUser: Boolean = true
    override val cellType: String = "live_event"
    override val user: User?
        get() = interestUser.user
    override val isUnfollow get() = isUnfollowed()
    var unfollowed = false
    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        if (seu !is EcLiveEventSkylightItem) return false
        return interestUser == seu.interestUser
    }

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        if (seu !is EcLiveEventSkylightItem) {
            return false
        }
        // Identity is the uid alone, so a refreshed interest user for the same account updates the
        // existing row instead of replacing it.
        return seu.interestUser.user.uid == interestUser.user.uid
    }

    /**
     * Equality goes through content comparison, which fits hashCode hashing only interestUser; pos
     * affects neither.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DiffItem2) {
            return false
        }

        return areContentsTheSame(other)
    }

    override fun hashCode(): Int {
        return interestUser.hashCode()
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }

    override fun toString(): String {
        return "EcLiveEventSkylightItem(interestUser=$interestUser, pos=$pos)"
    }

    /**
     * Both rerank values are fixed at -1, and nothing in this class changes them.
     */
    override val reRankType: Int? = -1
    override val reRankSequence: Int = -1

}
