/*
 * Suspends until the monitor's shared mutex is free, then reports a false tracking state while
 * holding it.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.a11y.AccessibilityEventTrackingMonitor
import kotlinx.coroutines.sync.withLock

/**
 * onStop 时在 [AccessibilityEventTrackingMonitor] 的互斥锁内调用 track(context, false)
 */
suspend fun AccessibilityTrackingOnStop(context: Context?) {
    // withLock releases the mutex even if track throws.
    AccessibilityEventTrackingMonitor.mutex.withLock {
        AccessibilityEventTrackingMonitor.track(context, false)
    }
}
