/*
 * A StateListenerMarker naming a player id string. Its toString prints it as RemovePlayer.
 */
package app.ui

data class RemovePlayerEvent(val playerId: String) : StateListenerMarker {
    override fun toString() = "RemovePlayer(playerId=$playerId)"
}
