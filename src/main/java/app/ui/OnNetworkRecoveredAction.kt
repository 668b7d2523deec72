/*
 * After the network recovers, a logged-in client gets a pull tagged network_recover. Otherwise
 * only the trace markers are recorded.
 */
package app.ui

internal class OnNetworkRecoveredAction(
    private val center: DefaultIMUseCaseCenter
) {
    suspend operator fun invoke() {
        TraceLogger.begin("DefaultIMUseCaseCenter@568c.onNetworkRecovered\$1")
        if(center.client.isLogin( )) {
            center.lifecycleHandler.triggerPull("network_recover")
        }
        TraceLogger.end("DefaultIMUseCaseCenter@568c.onNetworkRecovered\$1")
    }

}
