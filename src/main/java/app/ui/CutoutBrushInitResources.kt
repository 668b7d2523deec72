/*
 * Loads the matting resources for a CutoutPanelPresenter2 and records how long the fetch took. It
 * then stages the first interactive and tracking models, replaces the presenter's resource list
 * and picks a starting brush. Both outcomes pass the result to exportCutout. Only failure shows a
 * toast and sets FAIL, and success ends by marking stageState SUCCESS.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.base.resource.ResourceItem

/**
 * 初始化抠图资源：拉取模型资源、调整按钮与UI状态
 */
suspend fun CutoutPanelPresenter2.initCutoutBrushResources(effectResourceService: EffectResourceService) {
    this@initCutoutBrushResources.lastTime = System.currentTimeMillis()
    val result = MattingResourceFetcher.instance.fetchResourceResult(effectResourceService)
    // duration is the elapsed milliseconds since lastTime, for example lastTime 1000 and now 1350
    // gives 350, and it is recorded before success is checked.
    this@initCutoutBrushResources.duration = System.currentTimeMillis() - this@initCutoutBrushResources.lastTime
    if (!result.isSuccess) {
        this@initCutoutBrushResources.showToast(R.string.g4e, false)
        this@initCutoutBrushResources.exportCutout(effectResourceService, result)
        this@initCutoutBrushResources.setState { state -> state.copy(fetchResourcesState = FetchResourcesState.FAIL) }
        this@initCutoutBrushResources.stageState.update(FetchResourcesState.FAIL)
        return
    }
    val resourceItems = ArrayList<ResourceItem>()
    resourceItems.addAll(result.items)

    // Only the first item of each model type is copied; any further items of that type stay in the
    // list uncopied.
    val interactiveModel = resourceItems.firstOrNull { it.isInteractiveModel }
    interactiveModel?.let { this@initCutoutBrushResources.copyResource(it, "interactive_matting") }
    val trackingModel = resourceItems.firstOrNull { it.isTrackingModel }
    trackingModel?.let { this@initCutoutBrushResources.copyResource(it, "custom_matting") }

    // Clearing first makes a repeated call replace the list rather than append to it.
    this@initCutoutBrushResources.resourceItems.clear()
    this@initCutoutBrushResources.resourceItems.addAll(resourceItems)
    this@initCutoutBrushResources.exportCutout(effectResourceService, result)
    val s = this@initCutoutBrushResources.currentState<CutoutBrushState>()
    // With the panel hidden and either auto mode on or a brush already chosen, the current brush
    // is kept; otherwise QUICK_BRUSH is set.
    if (!s.panelVisible && (this@initCutoutBrushResources.getPreviewApi().isAutoEnabled() || this@initCutoutBrushResources.getBrushTypeState().currentBrushType() != AlignmentMode2.NULL)) {
        if (this@initCutoutBrushResources.getBrushTypeState().currentBrushType() == AlignmentMode2.NULL) {
            this@initCutoutBrushResources.setBrushType(AlignmentMode2.NULL)
            this@initCutoutBrushResources.getToolBarApi()?.setStatus(ButtonState3.SELECTED, false)
        }
    } else {
        this@initCutoutBrushResources.setBrushType(AlignmentMode2.QUICK_BRUSH)
        val alignedTimelineEffectUUID = this@initCutoutBrushResources.getEditSession()?.getSelectedSlot()?.LJIILIIL()
        if (alignedTimelineEffectUUID != null) {
            this@initCutoutBrushResources.getToolBarApi()?.setStatus(ButtonState3.NORMAL, false)
        }
    }
    this@initCutoutBrushResources.stageState.update(FetchResourcesState.SUCCESS)
}
