/*
 * Waits 3000 units through DelayHelper2, then replaces the handler's guideState with a new
 * ToolbarItemStickerState.
 */
package app.ui

class GuideTimeoutDismisser(private val handler: EditToolbarStickerHandler) {
    suspend fun dismissGuideAfterTimeout() {
        TraceLogger.begin("EditToolbarStickerHandler@e7af.timeoutToDismissGuide$1")
        DelayHelper2.delay(3000L)
        handler.guideState.value = ToolbarItemStickerState()
        TraceLogger.end("EditToolbarStickerHandler@e7af.timeoutToDismissGuide$1")
    }
}
