/*
 * Publishes whether any valid network is known, inside a trace section. A non-empty set marks the
 * state Available and sets the flag to true. An empty set marks it Unavailable and sets the flag
 * to false.
 */
package app.ui

import com.bytedance.effectcreatormobile.infrastructure.network.model.NetworkObserver

internal class CheckValidNetworksCoroutine(
    private val networkObserver: NetworkObserver
) {
    operator fun invoke() {
        MethodTrace.begin("NetworkObserver@105.checkValidNetworks\$1")
        with(networkObserver) {
            networkState.value =
                if (validNetworks.size > 0) {
                    hasValidNetwork.set(true)
                    NetworkStatus.Available
                } else {
                    hasValidNetwork.set(false)
                    NetworkStatus.Unavailable
                }
        }
        MethodTrace.end("NetworkObserver@105.checkValidNetworks\$1")
    }
}
