/*
 * Caches an enable decision that the strategy API grants, but it first requires the new-user
 * setting to be true on every call, so a false setting returns false even after enabling.
 */
package app.ui

class GatedEnableHolderTO {
    var enabled = false

    val limitValue: Lazy<Float> = lazy {
        SettingsManager.instance().activate<Float>()
    }

    val newUserValue: Lazy<Boolean> = lazy {
        SettingsManager.instance().activate<Boolean>()
    }

    fun enableIfAllowed(callback: () -> Int): Boolean {
        if (!newUserValue.value) {
            return false
        }

        if (enabled) {
            return true
        }

        // If requestEnable returns false, enabled stays false and the next call asks the strategy
        // API again.
        enabled = StrategyApiHolder.getStrategyApi().requestEnable {
            callback()
        }

        return enabled
    }
}
