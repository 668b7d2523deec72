package app.ui

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.bytedance.keva.Keva

/**
 * Keeps the low-memory flag in Keva in sync with trim-memory callbacks.
 */
class LowMemoryMonitor2 : ComponentCallbacks2 {

    val kevaStore = LazyFactory2.create(LazyMode.NONE) { Keva.getRepo("low_memory") }

    /**
     * Mirrors the stored value, so Keva is written only when the state flips.
     */
    var lowMemFlag = false

    override fun onTrimMemory(level: Int) {
        // Nothing happens unless ActivityProvider.isLoggingDisabled is true.
        if (!app.ui.ActivityProvider.isLoggingDisabled) {
            return
        }

        // Levels at or above TRIM_MEMORY_RUNNING_LOW set the flag, and every lower level clears
        // it.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            // Memory is running low; persist the signal once.
            if (!lowMemFlag) {
                lowMemFlag = true
                kevaStore.value.storeBoolean("is_low_mem", true)
            }
        } else {
            // Memory pressure subsided; clear the flag.
            if (lowMemFlag || kevaStore.value.getBoolean("is_low_mem", false)) {
                lowMemFlag = false
                kevaStore.value.storeBoolean("is_low_mem", false)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
    }
}
