/*
 * Reports whether profile viewers is enabled, based on the "profile_viewers_exp_config" setting.
 * The setting is read through profileViewersLazy, with profileViewersConfig passed as the default.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.profile.business.ci.experiment.ProfileViewersExpConfig

object ProfileViewersSettings {
    @JvmField
    val profileViewersConfig = ProfileViewersExpConfig(false, false, false, 0)

    @JvmField
    val profileViewersLazy = LazyFactory.create {
        SettingsManager.LIZLLL().LJIIIIZZ(
            "profile_viewers_exp_config",
            ProfileViewersExpConfig::class.java,
            profileViewersConfig,
        )
    }

    /**
     * Returns false when the config from profileViewersLazy is null or its profileViewersEnable
     * value is null.
     */
    @JvmStatic
    fun isProfileViewersEnabled(): Boolean {
        val profileViewersExpConfig = profileViewersLazy.value as ProfileViewersExpConfig?
        val bool: Boolean? = profileViewersExpConfig?.profileViewersEnable
        return bool ?: false
    }
}
