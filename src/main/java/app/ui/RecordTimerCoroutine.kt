/*
 * Suspends for 30000 ms (30 seconds) between a trace begin and end, serving as the recording
 * timer.
 */
package app.ui

import com.ss.android.ugc.aweme.audiomode.vopclone.service.VopInstantCloneServiceImpl

suspend fun recordTimerCoroutine(impl: VopInstantCloneServiceImpl) {
    TraceLogger.begin("VopInstantCloneServiceImpl@3cd9.startRecordTimer$1$1")
    delay(30000)
    TraceLogger.end("VopInstantCloneServiceImpl@3cd9.startRecordTimer$1$1")
}
