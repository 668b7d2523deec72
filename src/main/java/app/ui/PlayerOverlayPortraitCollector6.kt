/*
 * Refreshes chat mate and music on each emission while the layout is not destroyed.
 */
package app.ui

// 对应方法：initObserver$1$6()
suspend fun PlayerOverlayLayout.collectCreateInstallHeaderInterceptor() {
    TraceLogger.begin("PlayerOverlayPortraitLayout@af76.initObserver$1$6")
    playerChannel.createInstallHeaderInterceptor.collect {
        if (destroy) {
            return@collect
        }
        this.collectChatMate()
        this.updateMusic()
    }
}
