/*
 * Updates the avatar layout with each emitted content layout value.
 */
package app.ui

// 对应方法：initObserver$1$2()
suspend fun PlayerOverlayLayout.collectContentLayout() {
    TraceLogger.begin("PlayerOverlayPortraitLayout@af76.initObserver$1$2")
    playerChannel.contentLayout.collect {
        this.updateAvatarLayout(it)
    }
}
