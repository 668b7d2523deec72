/*
 * Keeps one pending launch duration under a string key and hands it out once through
 * consumeDuration. register hooks a shared foreground monitor into the app's activity lifecycle
 * callbacks and adds a TrackerTask to that monitor.
 */
package app.ui

import android.app.Application

object LaunchTracker2 {
    @JvmField var startTime: Long = 0
    @JvmField var pendingKey: String = ""
    @JvmField var pendingDuration: Long = 0

    @JvmStatic
    fun consumeDuration(key: String?): Long {
        if (key.isNullOrEmpty()) return -1
        // A null, empty or non-matching key returns -1 and leaves the pending values untouched.
        if (key != pendingKey) return -1
        val d = pendingDuration
        // Clearing both fields after a match means a second call with the same key gets -1.
        pendingKey = ""
        pendingDuration = 0
        return d
    }

    @JvmStatic
    fun register(app: Application) {
        val monitor = ForegroundMonitorHolder.monitor
        // The flag keeps the lifecycle callbacks from being registered twice, while a TrackerTask
        // is added on every call.
        if (!monitor.isRegistered) {
            app.registerActivityLifecycleCallbacks(
                ActivityCallbacks3(
                    monitor
                )
            )
            monitor.isRegistered = true
        }
        monitor.addTask(TrackerTask())
    }
}
