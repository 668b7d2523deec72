/*
 * Resolves the repost feed config for the current user from the settings provider and exposes
 * bit-flag checks on it. Each check calls getConfig, which caches the newest value per user ID and
 * refreshes the bottom bar whenever it differs from the cached one.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.repostfeed.experiment.RepostFeedConfig

object RepostConfigHolder {

    /**
     * Every field is zero here, so all checks below return false when settings yield no value.
     */
    @JvmField
    val defaultConfig = RepostFeedConfig(0, 0, 0, 0, 0)
    @JvmField
    val configMap: MutableMap<String, RepostFeedConfig> = LinkedHashMap()

    init {
        RepostFeedConfig(1, 1, 1, 0, 0)
        RepostFeedConfig(1, 2, 1, 0, 0)
        RepostFeedConfig(1, 2, 2, 0, 0)
        RepostFeedConfig(1, 2, 5, 0, 0)
        RepostFeedConfig(1, 6, 5, 0, 0)
        RepostFeedConfig(1, 6, 5, 1, 0)
    }

    @JvmStatic
    fun getConfig(): RepostFeedConfig? {
        // A null user ID maps to the empty-string key, and a user's first call always differs from
        // the missing cache entry.
        val config = configMap[ServiceManager.get().getService(IUserService::class.java).getCurrentUserID() ?: ""]
        val newConfig = SettingsManager.getPrimaryProvider().getValue(RepostFeedConfig::class.java, defaultConfig, "repost_feed_in_friends", true) ?: defaultConfig
        // Cache per user and refresh the bottom bar when the config changed
        if (config != newConfig) {
            configMap[ServiceManager.get().getService(IUserService::class.java).getCurrentUserID() ?: ""] = newConfig
            BottomBarController2.instance.refresh()
        }
        return newConfig
    }

    @JvmStatic
    fun isRepostFeedEnabled() = (getConfig()?.getEnableRepostFeed() ?: 0) > 0

    @JvmStatic
    fun isBottomAvatarReminderEnabled() = getConfig()?.getBottomReminder()?.let { it and 4 == 4 } ?: false

    @JvmStatic
    fun isBottomDotReminderEnabled() = getConfig()?.getBottomReminder()?.let { it and 1 == 1 } ?: false

    @JvmStatic
    fun isTopReminderEnabled() = getConfig()?.getTopReminder()?.let { it and 4 == 4 } ?: false
}
