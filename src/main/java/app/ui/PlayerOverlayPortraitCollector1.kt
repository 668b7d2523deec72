/*
 * Refreshes the bottom tips and music on each battle setting emission, suspending until the flow
 * ends.
 */
package app.ui

// 对应方法：initObserver$1$1()
suspend fun PlayerOverlayLayout.collectBattleSetting() {
    TraceLogger.begin("PlayerOverlayPortraitLayout@af76.initObserver$1$1")
    playerChannel.battleSetting.collect {
        this.updateBottomTips()
        this.updateMusic()
    }
}
