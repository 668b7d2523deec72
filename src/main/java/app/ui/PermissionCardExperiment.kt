/*
 * Reads the permission card entrance experiment setting once, falling back to a fixed default, and
 * exposes it along with the frequency-control flag taken from it.
 */
package app.ui

import com.ss.android.ugc.ur.experiment.PermissionCardEntranceMeta

object PermissionCardExperiment {
    private val defaultEntranceMeta = PermissionCardEntranceMeta(
        10000, true, true, true, true,
        true, true, 2, 3, 21, false, false, 24, false, false, false
    )

    /**
     * The lazy delegate reads the setting only on first access and reuses that value afterwards,
     * so this object never re-reads it.
     */
    private val lazyEntranceMeta = lazy {
        getExperimentValue(
            settingKey = "esp_permission_card_entrance_mode",
            defaultValue = defaultEntranceMeta,
            visitExposure = true
        )
    }

    @JvmStatic
    val entranceMeta: PermissionCardEntranceMeta
        get() {
            return lazyEntranceMeta.value
        }

    init {
        // Resolve the experiment value as soon as the object is loaded
        entranceMeta
    }

    @JvmStatic
    fun isFrequencyControlEnabled(): Boolean {
        return entranceMeta.useNewFrequencyControl
    }
}
