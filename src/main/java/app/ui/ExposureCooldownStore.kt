/*
 * Reads the last exposure time from a per-key store and reports whether the configured cooldown
 * has passed since then.
 */
package app.ui

import kotlin.time.Duration.Companion.hours

class ExposureCooldownStore(repoKey: String) {
    val keva by lazy {
        KevaManager.repo(repoKey)
    }

    fun isCooldownOver(): Boolean {
        val lastExposureTimestamp = keva.getLong("last_exposure_timestamp", 0L)
        // A missing timestamp reads as 0, so the cooldown counts as over; with 2 cooldown days,
        // 172,800,000 ms must pass.
        return System.currentTimeMillis() - lastExposureTimestamp >=
            24.hours.inWholeMilliseconds * PermissionCardExperiment.getConfig().exposureCooldownDays
    }

    companion object {
        const val DEFAULT_EXPOSURE = 0
    }
}
