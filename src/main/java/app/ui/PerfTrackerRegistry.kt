/*
 * Maps service names to PdpPerfTracker2 instances in a process-wide concurrent map; an unknown
 * name gives null.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

object PerfTrackerRegistry {

    val trackers = LazyFactory2.createLazy { ConcurrentHashMap<String, PdpPerfTracker2?>() }

    fun getTracker(serviceName: String): PdpPerfTracker2? {
        return trackers.value[serviceName]
    }
}
