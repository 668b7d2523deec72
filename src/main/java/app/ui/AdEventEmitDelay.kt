/*
 * Emits an ad event into the shared launch channel after the given delay.
 */
package app.ui

import kotlinx.coroutines.delay

class AdEventEmitDelay(
    private val delayMillis: Long,
    private val event: AdEvent
) {
  suspend operator fun invoke() {
    TraceLogger.begin("AdEventFlow@f745.emitDelay\$1")
    // A zero or negative delay emits at once.
    if (delayMillis > 0L) {
      delay(delayMillis)
    }
    MessageScopeLauncher.launchChannel.emit(event)
    TraceLogger.end("AdEventFlow@f745.emitDelay\$1")
  }
}
