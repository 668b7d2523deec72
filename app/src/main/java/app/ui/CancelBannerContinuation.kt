/*
 * Runs as a suspend step that brackets its delay and event post between matching trace begin and
 * end calls.
 */
package app.ui

import kotlinx.coroutines.delay

/**
 * Waits a second, then posts `BillboardChangeEvent(true)`.
 */
suspend fun cancelBannerContinuation() {
    TraceLogger.begin("BillboardPCDisplayHelper@3037.cancelBanner\$2")
    delay(1000L)
    EventBus2.post(BillboardChangeEvent(true))
    TraceLogger.end("BillboardPCDisplayHelper@3037.cancelBanner\$2")
}
