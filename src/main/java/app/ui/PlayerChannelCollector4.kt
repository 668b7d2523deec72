/*
 * Passes each battleId value to onBattleIdChanged, null becoming an empty string.
 */
package app.ui

private suspend fun PlayerOverlayLandscapeLayout.collectBattleId() {
    playerChannel.battleId.collect {
        onBattleIdChanged(it ?: "")
    }
}
