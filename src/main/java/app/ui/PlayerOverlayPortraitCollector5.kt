/*
 * Forwards each emitted gameplay option to updateGameplayOption while the collecting coroutine
 * runs.
 */
package app.ui

// 对应方法：initObserver$1$5()
suspend fun PlayerOverlayLayout.collectGameplayOption() {
    TraceLogger.begin("PlayerOverlayPortraitLayout@af76.initObserver$1$5")
    playerChannel.gameplayOption.collect {
        updateGameplayOption(it)
    }
}
