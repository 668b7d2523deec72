/*
 * Suspends until awaitAllStrategies on the session's coordinator returns, between trace markers.
 */
package app.ui

suspend fun ProducerWaitCoroutine(session: AutoPickSession) {
    TraceLogger.begin("AutoPickSession@14df.awaitNextSignal\$2\$producerWait\$1")
    session.coordinator.awaitAllStrategies()
    TraceLogger.end("AutoPickSession@14df.awaitNextSignal\$2\$producerWait\$1")
}
