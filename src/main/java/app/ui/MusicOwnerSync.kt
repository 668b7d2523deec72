/*
 * Copies follow and block status from a user or a FollowStatus onto matching music owners. Each
 * method returns true if at least one owner matched. Null users or lists give false and change
 * nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.MusicOwnerInfo
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User

object MusicOwnerSync {

    const val FLAG_NONE = 0

    fun applyUserToOwners(user: User?, owners: List<MusicOwnerInfo>?): Boolean {
        var matched = false
        if (user != null && owners != null) {
            // The loop does not stop at the first match. Every owner with that uid is updated.
            for (owner in owners) {
                if (owner.uid != user.uid) continue
                owner.followStatus = user.followStatus
                owner.followerStatus = user.followerStatus
                owner.setBlock(user.isBlock)
                owner.setBlocked(user.isBlocked)
                matched = true
            }
        }
        return matched
    }

    fun applyFollowStatus(status: FollowStatus, owners: List<MusicOwnerInfo>?): Boolean {
        if (owners == null) return false
        var matched = false
        for (owner in owners) {
            if (owner.uid != status.userId) continue
            owner.followStatus = status.followStatus
            val followerStatus = status.followerStatus
            // Block flags are cleared unless followerStatus is 0 or -1. A null or 1 clears them, 0
            // leaves them. followerStatus itself is never copied here.
            if ((followerStatus == null || followerStatus != 0) &&
                (followerStatus == null || followerStatus != -1)
            ) {
                owner.setBlock(false)
                owner.setBlocked(false)
            }
            matched = true
        }
        return matched
    }

    /**
     * Same steps and result as applyUserToOwners.
     */
    fun applyUserStatus(user: User?, owners: List<MusicOwnerInfo>?): Boolean {
        var matched = false
        if (user != null && owners != null) {
            for (owner in owners) {
                if (owner.uid != user.uid) continue
                owner.followStatus = user.followStatus
                owner.followerStatus = user.followerStatus
                owner.setBlock(user.isBlock)
                owner.setBlocked(user.isBlocked)
                matched = true
            }
        }
        return matched
    }
}
