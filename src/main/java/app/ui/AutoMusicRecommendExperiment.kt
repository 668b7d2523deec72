/*
 * Decides whether auto-music should be recommended. It reads a lazily created config first, then
 * the account service's login state and current user type.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.music.experiment.AutoMusicRecommendConfig

/**
 * Experiment flags for auto-music recommendation.
 */
object AutoMusicRecommendExperiment {
    val DEFAULT_CONFIG = AutoMusicRecommendConfig("", 1.0, false, false, false)

    /**
     * The first read yields DEFAULT_CONFIG. startVoiceDetection also reads its business type and
     * threshold from here.
     */
    val configHolder: Lazy<AutoMusicRecommendConfig> = lazy { DEFAULT_CONFIG }

    fun shouldRecommendAutoMusic(): Boolean {
        val config = configHolder.value
        // When both origin flags are off, the result is false before any account lookup.
        if (!config.originRecordEnabled && !config.originUploadEnabled) {
            return false
        }
        // Only the not-logged-in path can return true; a logged-in session falls through to false.
        if (!ServiceLocator.get().accountService.isLogin()) {
            val user = ServiceLocator.get().accountService.getCurrentUser()
            // Users of type 3 also need setting 31744 to be on and the user type to match again on
            // a second lookup.
            if (user != null && user.userType() == USER_TYPE_BRAND_ACCOUNT) {
                if (!SettingHolder.provide().getBoolean(31744, "fix_auto_music_in_ba_account", true, false)) {
                    return false
                }
                if (ServiceLocator.get().accountService.getCurrentUser()?.userType() != USER_TYPE_BRAND_ACCOUNT) {
                    return false
                }
            }
            return true
        }
        return false
    }

    private const val USER_TYPE_BRAND_ACCOUNT = 3
}
