/*
 * Adapts an EwmaMemoryPressure to the monitor's start and stop hooks, feeding it config read
 * through a lambda from MemoryEwmaPressureConfigHolder.
 */
package app.ui

import androidx.annotation.Keep
import com.bytedance.memrelief.pressure.EwmaMemoryPressure

@Keep
class EwmaPressureMonitor : MemoryPressureMonitor() {

    val memoryPressure = EwmaMemoryPressure(false, "default", 0, true) {
        MemoryEwmaPressureConfigHolder.lazyConfig.value
    }

    override fun startPressure() {
        memoryPressure.start()
    }

    override fun stopPressure() {
        memoryPressure.stop()
    }
}
