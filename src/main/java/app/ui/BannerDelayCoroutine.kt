/*
 * Waits one second, then posts BillboardChangeEvent(true) on EventBus inside a trace section.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun BillboardPCDisplayHelper.displayBanner() {
        TraceSection.begin("BillboardPCDisplayHelper@3037.displayBanner\$2\$1")
        delay(1000)
        EventBus.post(BillboardChangeEvent(true))
        TraceSection.end("BillboardPCDisplayHelper@3037.displayBanner\$2\$1")
    }
