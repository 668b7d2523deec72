/*
 * One nearby user with its detection source, both follow tiers and scan timestamp.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class MatchedUserStruct(
    val user: User,
    val detectBy: DetectBy,
    val selfFollowTier: FollowTier,
    val otherFollowTier: FollowTier,
    val scanTimeStamp: Long,
)
