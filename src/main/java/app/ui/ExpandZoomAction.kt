/*
 * An action-sheet entry that toggles zoom for the noticeboard mask. On click it reports SHRINK
 * when currently expanded and EXPAND otherwise, along with the current draft's template id and
 * tag. It then asks the injected zoom service to switch to the opposite state, passing the mask
 * view and the dialog along.
 */
package app.ui

import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog
import kotlin.jvm.internal.AwS372S0200000_13

class ExpandZoomAction(
    val expanded: Boolean,
    val maskView: NoticeboardMaskView,
    val zoomCode: Int
) : ActionSheetAction {
    override fun onClick(liveActionSheetDialog: LiveActionSheetDialog) {
        if (expanded) {
            // Only the shrink path also reports to MultiGuestExpandReporter.
            MultiGuestExpandReporter.reportShrinkEntrance(24, 0L, "click", null, true)
            val action = DraftAction.SHRINK
            // If no draft item is current, templateId and draftTag are reported as null.
            val templateId = maskView.currentDraftItem?.templateId
            val draftTag = maskView.currentDraftItem?.draftTag
            CanvasTracker.reportClick(action, templateId, draftTag)
        }
        else {
            val action2 = DraftAction.EXPAND
            val templateId2 = maskView.currentDraftItem?.templateId
            val draftTag2 = maskView.currentDraftItem?.draftTag
            CanvasTracker.reportClick(action2, templateId2, draftTag2)
        }
        val obj = LazyInjection<ZoomService2>("ZOOM_SERVICE").getValue()
        // When no zoom service resolves, the click is only reported and nothing zooms.
        if (obj != null) {
            val zoomService = obj
            zoomService.zoom(zoomCode, AwS372S0200000_13(maskView, liveActionSheetDialog, 21), expanded.not(), true)
        }
    }
}
