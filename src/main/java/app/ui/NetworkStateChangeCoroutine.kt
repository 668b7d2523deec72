/*
 * Sends true on the runner's channel when the new network state is AVAILABLE; other states send
 * nothing.
 */
package app.ui

suspend fun NetworkStateChangeCoroutine(
    runner: NetworkStateActionBarCallback,
    value: NetworkState3
) {
    TraceLogger.begin("NetworkRunner@7f7b.onNetworkStateChange\$1")
    if (value == NetworkState3.AVAILABLE) {
        runner.channel.send(true)
    }
    TraceLogger.end("NetworkRunner@7f7b.onNetworkStateChange\$1")
}
