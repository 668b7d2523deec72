/*
 * Keeps registered preload holders by name and pauses or resumes all of them based on CPU and
 * memory pressure. A volatile paused flag records the last decision. register starts the CPU
 * observer and a repeating traffic monitor, which stopIfIdle in the dispatcher later releases.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.preload.settings.LandPageGeckoOptimizeStrategyModel
import java.util.Collections
import java.util.LinkedHashMap

object PreloadDispatchManager {

    @Volatile
    var paused = false

    /**
     * Captured once, when this object is first initialized.
     */
    val settings: LandPageGeckoOptimizeStrategyModel = LandPageGeckoSettings.lazySettings.value

    val holders = Collections.synchronizedMap(LinkedHashMap<String, PreloadResourceHolder>())
    val cpuObserverLazy = LazyFactory2.lazy { CpuStateObserver(0L) }
    val trafficMonitorLazy = LazyFactory2.lazy { StateListener3(0) }

    /**
     * Type 1 checks memory pressure only, and type 2 checks CPU only. Any other value pauses only
     * when both are Low; otherwise everything resumes.
     */
    fun onNetworkChanged(type: Int) {
        when (type) {
            1 -> {
                if (TaskScheduler2.memoryState().level == PressureLevel.Low) {
                    pauseAll()
                } else {
                    resumeAll()
                }
            }
            2 -> {
                if (TaskScheduler2.cpuState().level == PressureLevel.Low) {
                    pauseAll()
                } else {
                    resumeAll()
                }
            }
            else -> {
                if (TaskScheduler2.cpuState().level == PressureLevel.Low &&
                    TaskScheduler2.memoryState().level == PressureLevel.Low) {
                    pauseAll()
                } else {
                    resumeAll()
                }
            }
        }
    }

    fun pauseAll() {
        paused = true
        // Iterating a synchronized map requires holding its lock, or a concurrent register or
        // remove could break the iteration.
        synchronized(holders) {
            val iterator = holders.entries.iterator()
            while (iterator.hasNext()) {
                val holder = iterator.next().value
                holder.pause()
            }
        }
    }

    fun stopAll() {
        paused = true
        synchronized(holders) {
            val iterator = holders.entries.iterator()
            while (iterator.hasNext()) {
                val holder = iterator.next().value
                holder.stop()
            }
        }
    }

    /**
     * Resuming is done by calling clear() on each holder, not by a dedicated resume call.
     */
    fun resumeAll() {
        paused = false
        synchronized(holders) {
            val iterator = holders.entries.iterator()
            while (iterator.hasNext()) {
                val holder = iterator.next().value
                holder.clear()
            }
        }
    }

    fun register(key: String, holder: PreloadResourceHolder) {
        holders[key] = holder

        TaskScheduler2.schedule(cpuObserverLazy.value, true, 0L)
        val trafficMonitorTask = trafficMonitorLazy.value
        // trafficMonitorInterval is multiplied by 1000 before use as the repeat period, for
        // example 10 becomes 10000.
        val checkInterval = settings.trafficMonitorInterval * 1000
        TaskScheduler2.scheduleRepeat(trafficMonitorTask, true, checkInterval)
    }

}
