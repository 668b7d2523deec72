/*
 * Aggregates client options; a DynamicNetworkRequestConfiguration sits both here and inside
 * NetworkRequestConfiguration, and enableDynamicNetworkRequestConfig defaults to false and
 * httpContentType to 0.
 */
package app.ui

data class ClientLevelOptions(
        val globalExperimentConfig: GlobalExperimentConfig = GlobalExperimentConfig(),
        val httpContentType: Int = 0,
        val networkRequestConfiguration: NetworkRequestConfiguration = NetworkRequestConfiguration(),
        val dynamicNetworkRequestConfiguration: DynamicNetworkRequestConfiguration? = null,
        val enableDynamicNetworkRequestConfig: Boolean = false,
)
