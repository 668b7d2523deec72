/*
 * Turns on accessibility event tracking for the app context while holding the monitor's shared
 * mutex, all inside a named trace section.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.a11y.AccessibilityEventTrackingMonitor

class AccessibilityTrackingStartJob(
    private val appContext: Context,
) {
    suspend operator fun invoke() {
        TraceSection.begin("AccessibilityEventTrackingMonitor@71c7.init\$1\$onStart\$1")
        with(AccessibilityEventTrackingMonitor.mutex) {
            lock(null)
            try {
                AccessibilityEventTrackingMonitor.track(
                    appContext = appContext,
                    enable = true,
                )
            } finally {
                // Unlocking in finally keeps a throwing track call from leaving the shared mutex
                // held.
                unlock(null)
            }
        }
        TraceSection.end("AccessibilityEventTrackingMonitor@71c7.init\$1\$onStart\$1")
    }
}
