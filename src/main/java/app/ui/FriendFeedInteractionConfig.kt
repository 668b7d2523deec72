/*
 * Gates the message box and friend comments. Each check passes only when the feed source is
 * "homepage_friends" and the matching value in the lazily created config is positive.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.exp.FriendSimpleFeedInteractionConfig

object FriendFeedInteractionConfig {

    fun exposesMessageBox(feedSource: String): Boolean {
        return feedSource == "homepage_friends" && configLazy.value.exposeMessageBox > 0
    }

    fun exposesFriendComments(feedSource: String): Boolean {
        return feedSource == "homepage_friends" && configLazy.value.exposeFriendComments > 0
    }

    val defaultConfig = FriendSimpleFeedInteractionConfig(0, 0)

    val configLazy = LazyFactory2.create(FriendFeedInteractionConfigProvider())
}
