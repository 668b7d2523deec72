/*
 * Bundles request limits, intervals and nested configs; the defaults are 3 ws requests, a 5000 ms
 * ws retry interval, 0 HTTP retries, a 2000 ms HTTP retry interval and a 0 ms ws timeout.
 */
package app.ui

data class NetworkRequestConfiguration(
    val wsMaxRequest: Int = 3,
    val wsRetryIntervalMs: Long = 5000,
    val httpMaxRetry: Int = 0,
    val httpRetryIntervalMs: Long = 2000,
    val wsRequestTimeoutMs: Long = 0,
    val compositeRequestConfig: CompositeRequestConfiguration = CompositeRequestConfiguration(),
    val dynamicNetworkRequestConfiguration: DynamicNetworkRequestConfiguration? = null,
)
