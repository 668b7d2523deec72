/*
 * Turns a user's follow fields into one state code, checks friends scene strings, and writes
 * nullable booleans as "1" or "0" flags.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

object FriendsV3Utils {

    @JvmStatic
    fun getFollowState(user: User?): Int {
        // The checks run in order, so followStatus wins over followerStatus: followStatus 0 with
        // followerStatus 1 gives 3, and a null user gives -1.
        return when {
            user == null -> -1
            user.followStatus == 2 -> 2
            user.followStatus == 1 -> 1
            user.followerStatus == 1 -> 3
            else -> 0
        }
    }

    @JvmStatic
    fun isRepostFeedsDetail(scene: String?): Boolean {
        return scene == "friends_v3_repost_feeds_detail"
    }

    @JvmStatic
    fun isPostDetailScene(scene: String?): Boolean {
        return scene == "friends_v3_post_simple_detail"
                || scene == "friends_v3_post_normal_detail"
                || scene == "friends_v3_repost_detail"
    }

}

/**
 * Null and false both become "0".
 */
fun Boolean?.toFlagString(): String {
    return if (this == true) "1" else "0"
}
