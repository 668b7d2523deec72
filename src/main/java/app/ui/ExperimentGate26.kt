/*
 * Reports experiment membership from the ExperimentConfig13 held by SettingsManager, fetched
 * through LazyFactory.
 */
package app.ui

import androidx.annotation.VisibleForTesting

object ExperimentGate26 {

    @VisibleForTesting
    var overrideValue: Int? = null

    @VisibleForTesting
    var cachedValue: Int? = null

    private val experimentConfig = LazyFactory.create {
        SettingsManager.instance().getValueSafely(ExperimentConfig13::class.java)
    }

    @JvmStatic
    fun isInExperimentGroup(): Boolean {
        // Only abGroup 1 counts; the default 0 gives false.
        return experimentConfig.value.abGroup == 1
    }
}
