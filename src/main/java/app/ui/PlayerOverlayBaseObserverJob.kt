/*
 * Forwards each collected progress value from the player channel to onProgressChanged.
 */
package app.ui

suspend fun PlayerOverlayBaseLayout.initObserverBase() {
    TraceLogger.begin("PlayerOverlayBaseLayout@52ac.initObserver$1$1")
    playerChannel.progressState.collect {
        onProgressChanged(it)
    }
}
