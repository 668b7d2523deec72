/*
 * Reads the photo-mode post page design from settings once, falling back to an all-false design
 * when the read throws or yields null.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.PhotoModePostPageDesign

object PhotoModePostPageSettings {

    private val designLazy by lazy {
        runCatching {
            SettingsHolder.get().photoModePostPageDesign
        }.getOrNull()
    }

    fun design(): PhotoModePostPageDesign {
        return designLazy ?: PhotoModePostPageDesign(false, false, false, false, false)
    }

    fun isSettingItemOptEnabled(): Boolean {
        return design().enableSettingItemOpt
    }
}
