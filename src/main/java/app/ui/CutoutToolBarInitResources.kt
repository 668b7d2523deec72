/*
 * Runs the same fetch-and-stage flow for CutoutPanel: times the fetch, resolves paths for the
 * first interactive and tracking models, replaces resourceItems, reports through
 * requestCutoutResult, then picks the pen style from CutoutPanelState. On failure it shows a toast
 * and reports the result but changes no state.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.base.resource.ResourceItem

suspend fun CutoutPanel.initCutoutToolBarResources(effectResourceService: EffectResourceService) {
    this@initCutoutToolBarResources.startTime = System.currentTimeMillis()
    val result = MattingResourceFetcher.instance.fetchResourceResult(effectResourceService)
    // endTime holds the elapsed milliseconds since startTime, not a timestamp.
    this@initCutoutToolBarResources.endTime = System.currentTimeMillis() - this@initCutoutToolBarResources.startTime
    if (!result.isSuccess) {
        this@initCutoutToolBarResources.showToast(R.string.g4e, false)
        this@initCutoutToolBarResources.requestCutoutResult(effectResourceService, result)
        return
    }
    val resourceItems = ArrayList<ResourceItem>()
    resourceItems.addAll(result.items)

    val interactiveModel = resourceItems.firstOrNull { it.isInteractiveModel }
    interactiveModel?.let { this@initCutoutToolBarResources.fetchResourcePath(it, "interactive_matting") }
    val trackingModel = resourceItems.firstOrNull { it.isTrackingModel }
    trackingModel?.let { this@initCutoutToolBarResources.fetchResourcePath(it, "custom_matting") }

    this@initCutoutToolBarResources.resourceItems.clear()
    this@initCutoutToolBarResources.resourceItems.addAll(resourceItems)
    this@initCutoutToolBarResources.requestCutoutResult(effectResourceService, result)
    val state = this@initCutoutToolBarResources.currentState<CutoutPanelState>()
    // If auto cutout is selected with no pen, QUICK_BRUSH is set and the preview marked SELECTED.
    // If neither is set, QUICK_BRUSH is set, applied through applyBrushType, and the preview set
    // to NORMAL.
    if (state.autoCutoutSelected || state.curPenStyle != AlignmentMode2.NULL) {
        if (state.curPenStyle == AlignmentMode2.NULL) {
            this@initCutoutToolBarResources.setState { it.copy(curPenStyle = AlignmentMode2.QUICK_BRUSH) }
            this@initCutoutToolBarResources.getPreviewApi()?.setStatus(ButtonState3.SELECTED, false)
        }
    } else {
        var mode = AlignmentMode2.QUICK_BRUSH// 默认快速画笔
        this@initCutoutToolBarResources.setState { it.copy(curPenStyle = mode) }
        this@initCutoutToolBarResources.applyBrushType(mode)
        this@initCutoutToolBarResources.getPreviewApi()?.setStatus(ButtonState3.NORMAL, false)
    }
}
