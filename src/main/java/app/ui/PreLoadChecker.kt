/*
 * Preload is on when the lazily read setting equals "pre_load_all" or matches a configured share
 * crowd name; a missing crowd list means false.
 */
package app.ui

object PreLoadChecker {
    private val preLoadCrowdSetting by lazy {
        SettingsManager.instance.getValue(LongVideoRepoSetting::class.java)
    }

    fun isPreLoadEnabled(): Boolean {
        if (preLoadCrowdSetting == "pre_load_all") return true

        return ShareCrowdSettings.shareCrowdsSetting?.map {
            it.crowdName
        }.orEmpty().contains(preLoadCrowdSetting)
    }
}
