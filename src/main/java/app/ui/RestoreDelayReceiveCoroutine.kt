/*
 * A restoreResult of zero is reported at once with the current time. Otherwise, a pending entry
 * for the peer that holds a start-command timestamp is removed and reported with that timestamp.
 * If there is none, the callback is parked, and after the configured delay it is reported with the
 * current time unless it was removed in the meantime.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.impl.monitor.RestoreDelayCallbackData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

private suspend fun RestoreDelayMonitor.receiveRestoreDelayCallbackData(scope: CoroutineScope, data: RestoreDelayCallbackData) {
    TraceLogger.begin("RestoreDelayMonitor@920.receiveRestoreDelayCallbackData\$1")
    if (data.restoreResult == 0) {
        report(data, System.currentTimeMillis(), false)
        TraceLogger.end("RestoreDelayMonitor@920.receiveRestoreDelayCallbackData\$1")
        return
    }
    val pendingRestores = this.pendingRestores
    val startTime = pendingRestores[data.peerId]?.receiveStreakStartCmdTimestamp
    if (startTime != null) {
        pendingRestores.remove(data.peerId)
        report(data, startTime, true)
        TraceLogger.end("RestoreDelayMonitor@920.receiveRestoreDelayCallbackData\$1")
        return
    }
    pendingRestores[data.peerId] = RestoreDelayCallbackDataWrapper(callbackData = data)
    // The setting is read as a Number and used as milliseconds.
    delay((ExperimentSetting6021.value as Number).toLong())
    // Cancellation during the wait throws here, so nothing is reported.
    scope.ensureActive()
    val timedOutData = pendingRestores.remove(data.peerId)
    val data3 = timedOutData?.callbackData
    if (data3 != null) {
        report(data3, System.currentTimeMillis(), false)
        TraceLogger.end("RestoreDelayMonitor@920.receiveRestoreDelayCallbackData\$1")
        return
    }
    TraceLogger.end("RestoreDelayMonitor@920.receiveRestoreDelayCallbackData\$1")
}
