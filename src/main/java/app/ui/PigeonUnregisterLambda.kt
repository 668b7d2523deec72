/*
 * Waits the configured timeout, then refreshes login state before clearing the registration, all
 * between trace begin and end markers.
 */
package app.ui

class PigeonUnregisterLambda(private val connectionManager: PigeonConnectionManager) {
    suspend fun run() {
        TraceLogger.begin("PigeonTenant@a0f9.unregister${'$'}1")
        DelayHelper2.delay(TimeoutSetting.getTimeout().toLong())
        connectionManager.refreshLoginState()
        connectionManager.registration = null
        TraceLogger.end("PigeonTenant@a0f9.unregister${'$'}1")
    }
}
