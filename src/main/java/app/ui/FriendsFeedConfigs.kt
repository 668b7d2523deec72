/*
 * Exposes the feed request config through configValue, whose factory returns the fixed
 * defaultConfig; config reads configValue.value on every access.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3FeedRequestConfig

object FriendsFeedConfigs {
    internal val defaultConfig = FriendsV3FeedRequestConfig(
        true, 600, 8, 10, 10, 5, 3, 3, 3, 3,
    )

    private val configValue = LazyFactory2.createLazy {
        defaultConfig
    }

    internal val config: FriendsV3FeedRequestConfig
        get() = configValue.value

}
