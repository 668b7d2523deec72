/*
 * Applies each emitted beginning layout value to the avatar layout unless the layout is destroyed.
 */
package app.ui

// 对应方法：initObserver$1$7()
suspend fun PlayerOverlayLayout.collectBeginningLayout() {
    TraceLogger.begin("PlayerOverlayPortraitLayout@af76.initObserver$1$7")
    playerChannel.beginningLayout.collect {
        // This return skips only the current value; later emissions are still collected.
        if (destroy) {
            return@collect
        }
        this.updateAvatarLayout(it)
    }
}
