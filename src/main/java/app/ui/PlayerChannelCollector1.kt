/*
 * Forwards each giftMode value to onGiftModeChanged, treating null as false.
 */
package app.ui

private suspend fun PlayerOverlayLandscapeLayout.initFlows() {
    playerChannel.giftMode.collect {
        onGiftModeChanged(it ?: false)
    }
}
