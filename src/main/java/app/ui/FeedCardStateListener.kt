/*
 * Listens for network changes on behalf of a SearchLiveCardView and queues work once connectivity
 * returns.
 */
package app.ui

import kotlin.jvm.internal.AwS536S0100000_9

class FeedCardStateListener(val host: SearchLiveCardView): StateObserver {
    override fun onChange(oldState: NetworkState2, newState: NetworkState2) {
        // Any state other than AVAILABLE takes the empty else branch and does nothing.
        when (newState) {
            NetworkState2.AVAILABLE -> {
                if (oldState != NetworkState2.AVAILABLE) {
                    ThreadUtils2.postDelayed(0, AwS536S0100000_9(host, 405))
                }
            }
            else -> {

            }
        }
    }
}
