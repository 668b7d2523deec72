/*
 * Keeps a fixed ProfileViewersConfig(5000) alongside a deferred provider that fetches
 * ProfileViewersConfig through SettingsManager.getValueSafely.
 */
package app.ui

import com.ss.android.ugc.profile.business.ci.experiment.ProfileViewersConfig

object ProfileViewersHolder {

    val profileViewersConfig = ProfileViewersConfig(5000)
    val profileViewersProvider = LazyFactory2.createDeferred {
        SettingsManager.instance().getValueSafely(
            ProfileViewersConfig::class.java
        )
    }
}
