/*
 * Collects events of the given class from the shared launch channel and passes each one to the
 * callback.
 */
package app.ui

import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect

class AdEventCollector(
    private val clazz: Class<*>,
    private val callback: (AdEvent) -> Unit
) {
  suspend operator fun invoke() {
    TraceLogger.begin("AdEventFlow@f745.collectAdEvent\$1")
    val flowEvent = MessageScopeLauncher.launchChannel
    flowEvent
        .asFlow(clazz)
        .buffer()
        .collect { event ->
          callback(event)
        }
    TraceLogger.end("AdEventFlow@f745.collectAdEvent\$1")
  }
}
