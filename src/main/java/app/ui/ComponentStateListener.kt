/*
 * Watches network state for a LiveCardViewHolder and posts a task when the network becomes
 * available again.
 */
package app.ui

import kotlin.jvm.internal.AwS536S0100000_9

class ComponentStateListener(val host: LiveCardViewHolder): StateObserver {
    override fun onChange(oldState: NetworkState2, newState: NetworkState2) {
        when (newState) {
            NetworkState2.AVAILABLE -> {
                // Repeated AVAILABLE reports are ignored, so nothing is posted twice in a row.
                if (oldState != NetworkState2.AVAILABLE) {
                    ThreadUtils2.postDelayed(0L, AwS536S0100000_9(host, 14))
                }
            }
            else -> {

            }
        }
    }
}
