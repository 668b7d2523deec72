/*
 * Waits onDuration milliseconds, then runs AlveVexNotifyLambda on the main thread, wrapped in
 * begin and end trace markers.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** 站内推送展示：延迟 onDuration 毫秒后在主线程展示。 */
internal suspend fun alveVexNotifyJob(
    onDuration: Long,
    context: Context,
    delay: Boolean,
) {
    TraceLogger.begin("IMAlveVexShowDelegate@a92c.showNotification\$1")
    delay(onDuration)
    // withContext suspends until the lambda finishes, so the end marker is written after it.
    withContext(Dispatchers.Main) { AlveVexNotifyLambda(context, delay) }
    TraceLogger.end("IMAlveVexShowDelegate@a92c.showNotification\$1")
}
