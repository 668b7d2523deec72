/*
 * Turns simplified feed UI changes on or off, based on the entry source being the friends homepage
 * and on lazily read config values.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.exp.FriendsSimpleFeedConfig

object FriendsSimpleFeedConfigs {

    val defaultConfig = FriendsSimpleFeedConfig(0, 0, 0, 0, 1)

    val configLazy: Lazy<FriendsSimpleFeedConfig> = lazy {
        defaultConfig
    }

    private val simpleFeedConfig by configLazy

    val enabledLazy: Lazy<Boolean> = lazy {
        false
    }

    private val include by enabledLazy

    fun isFriendsHomepage(enterFrom: String?): Boolean {
        // Needs both the lazily read flag and an exact, case-sensitive match, so a null enterFrom
        // gives false.
        return include && "homepage_friends" == enterFrom
    }

    /**
     * 是否隐藏音乐转盘
     */
    fun shouldHideMusicTurntable(enterFrom: String?): Boolean {
        // Any positive value turns it on; zero or a negative value keeps the turntable.
        return isFriendsHomepage(enterFrom)
                && simpleFeedConfig.hideMusicTurntable > 0
    }

    fun shouldSimplifyRightElement(enterFrom: String?): Boolean {
        return isFriendsHomepage(enterFrom)
                && simpleFeedConfig.simplyFeedRightElement > 0
    }
}
