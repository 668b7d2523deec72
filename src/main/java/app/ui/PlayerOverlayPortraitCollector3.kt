/*
 * On each battle start emission, refreshes the bottom tips and sets the media end mask visible.
 */
package app.ui

// 对应方法：initObserver$1$3()
suspend fun PlayerOverlayLayout.collectBattleStarted() {
    TraceLogger.begin("PlayerOverlayPortraitLayout@af76.initObserver$1$3")
    playerChannel.battleStarted.collect {
        this.updateBottomTips()
        this.setMediaEndMaskVisible()
    }
}
