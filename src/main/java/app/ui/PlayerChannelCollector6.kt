/*
 * Forwards each battleStarted value to onIsAnchorChanged, treating null as false.
 */
package app.ui

private suspend fun PlayerOverlayLandscapeLayout.collectBattleStarted() {
    playerChannel.battleStarted.collect {
        onIsAnchorChanged(it ?: false)
    }
}
