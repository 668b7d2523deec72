/*
 * Suspends for the configured delay, then refreshes ASR inside a trace span.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.asr.LiveAsrHostWidget

internal suspend fun LiveAsrHostWidget.delayThenRefreshAsr() {
    TraceLogger.begin("LiveAsrHostWidget@a55f.onLoad$1")
    // Converts minutes to milliseconds: 2 gives 120000.
    val l = asrConfig.taskDelayMin * 60 * 1000L
    DelayHelper2.delay(l)
    refreshAsr()
    TraceLogger.end("LiveAsrHostWidget@a55f.onLoad$1")
}
