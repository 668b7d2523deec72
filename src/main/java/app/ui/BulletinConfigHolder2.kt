/*
 * Parses a comment configuration from a preference JSON string once, on first read of config; any
 * exception keeps the default.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.setting.Configuration

object BulletinConfigHolder2 {
    private val DEFAULT_CONFIGURATION = Configuration(50, 2, 5, 20)
    private val configLazy = lazy {
        var configuration = DEFAULT_CONFIGURATION
        try {
            val configString =
                SharePrefConfig.getConfigSettingForString("bulletinBoardCommentConfig", "{}")
            // Only an empty string skips parsing; the missing-key default "{}" still goes through
            // Gson.
            if (configString.isNotEmpty()) {
                configuration = createGson().fromJson(configString, Configuration::class.java)
            }
        } catch (e: Exception) {
        }

        configuration
    }
    val config by configLazy
}
