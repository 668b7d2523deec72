package app.ui

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The monitors attached to the activity scenario.
 */
object ActivityMonitorRegistry {
    @JvmField
    val monitors = CopyOnWriteArrayList<BaseMonitor>()
}
