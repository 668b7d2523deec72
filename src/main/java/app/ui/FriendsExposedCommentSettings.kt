/*
 * Reads friends-tab settings from SettingsManager, each through its own lazy that looks up one key
 * once on first access, with the given constant as the default. getConfig exposes the
 * comment-exposure config.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.exp.FriendsExposedCommentConfig

object FriendsExposedCommentSettings {
    /**
     * Default passed to the lookup for android_friends_exposed_comment_config.
     */
    val defaultConfig = FriendsExposedCommentConfig(whiteDay = 10, whiteSize = 5, commentDay = 5, commentSize = 3, feedSize = 3, globalAllSize = 100, globalCommentSize = 10)
    val friendsLazyA = lazy {
        SettingsManager.instance().getValueSafely("android_friends_exposed_comment_config", FriendsExposedCommentConfig::class.java, defaultConfig)
    }
    /**
     * The first call performs the lookup and later calls return the cached object, so changes to
     * the setting after that are not seen.
     */
    fun getConfig(): FriendsExposedCommentConfig = friendsLazyA.value
    val friendsLazyB = lazy {
        SettingsManager.instance().getValueSafely("android_friends_add_into_feed", Boolean::class.java, false)
    }
    val friendsLazyC = lazy {
        SettingsManager.instance().getValueSafely("android_friends_add_into_feed_weight", Int::class.java, 1000)
    }
    val friendsLazyD = lazy {
        SettingsManager.instance().getValueSafely("friends_cancel_quit_dialog_threshold", Int::class.java, 2)
    }
    val friendsLazyE = lazy {
        SettingsManager.instance().getValueSafely("disable_nav_hide", Boolean::class.java, false)
    }
    val friendsLazyF = lazy {
        SettingsManager.instance().getValueSafely("friends_nav_unlogin_go_friends_fragment", Boolean::class.java, true)
    }
    val friendsLazyG = lazy {
        SettingsManager.instance().getValueSafely("friends_exposed_video_config_duration", Int::class.java, 0)
    }
    val friendsLazyH = lazy {
        SettingsManager.instance().getValueSafely("friends_exposed_video_config_active_duration", Int::class.java, 0)
    }
}
