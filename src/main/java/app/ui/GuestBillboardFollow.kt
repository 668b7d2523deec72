/*
 * Shows a follow button on an avatar view and sends a "show" exposure event at most once per user
 * per key. Seen users are kept in a companion map that all instances share. Clicks are throttled
 * to 500 ms and go to GuestFollowHelper.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.ss.android.ugc.tiktok.lite.R

class GuestBillboardFollow(val avatarView: GiftIconView?, val key: String) {
    val billboardTag: String = "guest_showdown_billboard"

    fun showFollowButton(targetUser: User?, reason: String?) {
        Logger.i("FollowView", "showFollowButton $reason")
        // A null user or view returns before the view is changed or any event is tracked.
        targetUser ?: return
        val view = avatarView ?: return
        view.setActualImageResource(R.drawable.ewd)
        view.updateVisibility(0)
        val tag = billboardTag
        // 同一个 key 下每个用户只上报一次曝光
        if (!followedUsers.containsKey(key)) {
            followedUsers[key] = ArrayList()
        }
        val userId = targetUser.id
        val users = followedUsers[key]
        if (!(users?.contains(targetUser.id)).isTrue()) {
            users?.add(userId)
            // billboardTag is a fixed non-empty string, so the event carries that tag with code
            // 47120.
            if (!tag.isNullOrEmpty()) {
                FollowEventTracker.trackFollowTip(
                    TrackUserHelper.getTrackUser(targetUser), targetUser.id, null, tag, null, null, null, null, null,
                    null, null, null, null, null, "show", null, 47120
                )
            } else {
                FollowEventTracker.trackFollowTip(
                    TrackUserHelper.getTrackUser(targetUser), targetUser.id, null, null, null, null, null, null, null,
                    null, null, null, null, null, "show", null, 47128
                )
            }
        }
        // Runs on every call, including repeat calls for a user whose exposure was already
        // reported.
        view.isEnabled = true
        avatarView.clickWithTrigger(500L) {
            GuestFollowHelper.follow(this, targetUser)
        }
    }

    companion object {
        /**
         * Keyed by the caller's key, holding the user ids already reported; entries are only ever
         * added here.
         */
        val followedUsers: MutableMap<String, MutableList<Long>> = LinkedHashMap()
    }
}
