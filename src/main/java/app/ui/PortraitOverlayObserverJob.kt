/*
 * Passes each value from the player channel's portrait flow to onPortraitFlowValue.
 */
package app.ui

suspend fun PlayerOverlayPortraitLayout.initObserverPortrait() {
    TraceLogger.begin("PlayerOverlayPortraitLayout@af76.initObserver$1$4")
    playerChannel.portraitFlow.collect {
        onPortraitFlowValue(it)
    }
}
