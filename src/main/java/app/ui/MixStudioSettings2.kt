/*
 * Loads the config from the settings manager once, on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.api.mixstudio.MixStudioUseFriendsIDSettingsConfig

object MixStudioSettings2 {
    val defaultConfig = MixStudioUseFriendsIDSettingsConfig(600000L, 3, 2000L)

    val lazyValue: MixStudioUseFriendsIDSettingsConfig by lazy {
        // A null lookup falls back to defaultConfig, also cached.
        SettingsManager.instance.get(MixStudioUseFriendsIDSettingsConfig::class.java)?.let {
            return@lazy it
        } ?: run {
            defaultConfig
        }
    }
}
