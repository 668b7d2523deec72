package app.ui

import kotlinx.coroutines.delay

/**
 * Waits a second, then posts a [BillboardChangeEvent] telling whether [state] is 0.
 */
suspend fun cancelBillboardContinuation(state: Int) {
    TraceLogger.begin("BillboardPCDisplayHelper@3037.cancelBillboard\$1\$1\$1")
    // If the coroutine is cancelled during this delay, neither the event nor the trace end
    // happens.
    delay(1000L)
    // State 0 is the only value that yields true.
    val isTemplate = state == 0
    EventBus2.post(BillboardChangeEvent(isTemplate))
    TraceLogger.end("BillboardPCDisplayHelper@3037.cancelBillboard\$1\$1\$1")
}
