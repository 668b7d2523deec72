/*
 * Removes a player-state callback from the shared KmpLetsDanceService listener list.
 */
package app.ui

import Y.AObjectS354S0100000_26

class PlayerStateSubscription(
    private val callback: ThreeArgCallback<Map<String, PlayerSnapshot2>, Map<String, PlayerSnapshot2>, StateListenerMarker, Unit>
) : Unsubscribable {
    override fun unsubscribe() {
        val list = KmpLetsDanceService.playerListeners
        // The callback is wrapped, and removeAll drops every listener entry the wrapper selects.
        val lambda = AObjectS354S0100000_26(callback, 3)
        list.removeAll(lambda)
    }
}
