/*
 * Exposes one shared FriendsV3RecConfig, built with the argument 6 when the companion initializes,
 * through the config getter, so every read of config returns that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3RecConfig

class FriendsRecConfigHolder {
    companion object {
        private val friendsV3RecConfig = FriendsV3RecConfig(6)

        private val lazyRecConfig by lazy {
            SettingsManager.inst().getValueSafely(
                FriendsTabRecCommonConfigWrapper.FindCommonConfigInfo()
            )
        }

        val config: FriendsV3RecConfig
            get() {
                return friendsV3RecConfig
            }
    }
}
