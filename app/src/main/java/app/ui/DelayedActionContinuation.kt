/*
 * Waits delayMs (a value of zero or less returns at once), then runs action between trace markers.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun nowOrDelay(delayMs: Long, action: () -> Unit) {
    TraceLogger.begin("BagGuideTooltipController@43e3.nowOrDelay\$1")
    delay(delayMs)
    action()
    TraceLogger.end("BagGuideTooltipController@43e3.nowOrDelay\$1")
}
