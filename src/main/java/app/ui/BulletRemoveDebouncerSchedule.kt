/*
 * Waits 500 ms, clears the shared timer key, then runs the callback, all inside a trace section.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun BulletRemoveDebouncerSchedule(block: () -> Unit) {
    TraceSection.begin("BulletRemoveDebouncer@41a4.schedule\$1")
    delay(500L)
    // Failures of the callback are swallowed.
    runCatching {
        // Cleared before the callback, so it stays null even when the callback fails.
        TimerGlobals.currentKey = null
        block()
    }
    TraceSection.end("BulletRemoveDebouncer@41a4.schedule\$1")
}
