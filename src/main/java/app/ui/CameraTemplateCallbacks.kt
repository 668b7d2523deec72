/*
 * Handles the back press for a template camera screen, choosing between leaving at once and asking
 * first. With nothing recorded, no segments, and the auto-pick panel missing, hidden or without
 * covers, it clears the slot selection, posts a RecorderBackEvent, hides the preview and returns
 * false. Otherwise it shows a confirmation dialog whose action releases resources, and returns
 * true.
 */
package app.ui

import org.greenrobot.eventbus.EventBus

class CameraTemplateCallbacks(val owner: VideoTemplateRootComponent) : BackInterceptor {
    override fun shouldInterceptEvent(event: String): Boolean = false

    override fun isBackInterceptEnabled(): Boolean = false

    override fun onBackPressed(): Boolean {
        if (!ShootContextUtils.hasRecordedContent(owner.shortVideoContext) && owner.shortVideoContext.recordSegments().isEmpty()) {
            val hvVar = owner.autoPickPanel
            // A null panel is treated like a hidden one or one with no covers, so any of the three
            // takes the immediate exit.
            if (hvVar == null || !hvVar.isShowing2() || owner.autoPickPanel?.hasCovers() != true) {
                owner.videoTemplateSlotBottomApi.clearSelection()
                val maxCount = owner.videoTemplateSlotBottomApi.maxCount
                // maxCount is read before the event is built, and the event carries the selection
                // that remains after clearSelection above.
                EventBus.getDefault().LJIILL(RecorderBackEvent(owner.videoTemplateSlotBottomApi.selectedMedia, maxCount, false))
                owner.hidePreviewView()
                return false
            }
        }

        // Something is recorded or the player panel still holds covers: ask before leaving.
        owner.showConfirmDialog { owner.releaseResources() }
        return true
    }

    override fun destroy() {
        Logger6.info(LogTag6.TEMPLATE, "CameraVideoTemplaRootComponent destroy")
        owner.releaseResources()
    }
}
