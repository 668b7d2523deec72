/*
 * Handles rectangle drags over the background fragment by calling back into it. Drag start clears
 * placeholder strokes and doodle state and signals the auto-play ability. Drag end either takes an
 * OCR text selection and returns, or resets the selection, remembers the rect, opens a doodle
 * session and requests a result for the rect. The result is applied on success, and no result is
 * shown on error.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchRootFragmentAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.ability.IVisualSearchAutoPlayAbility

/**
 * Handles drawing interactions in background mode (fragment).
 */
internal class BackgroundDragListener(
    private val fragment: VisualSearchBackgroundFragmentV2,
) : RectDragCallback {
    
    override fun onDragStart() {
        // Both drag callbacks report only when the FPS-monitor flag is true. Drag start reports
        // 1005 and starts a custom trace, and drag end reports 1006.
        EcResExperimentConfig.config.enableFpsMonitor.takeIf { it }?.let {
            EcSearchGeneralExperienceProxy.reportFps(1005)
            ECTracker.startCustomTrace(VisualSearchEventName.VISUAL_SEARCH_DRAGGING_BOX.tag)
        }
        if (AdaptiveSizeUtils.isFeatureEnabled()) {
            fragment.getSharedVM()?.setResultState(GuideTrigger.TOUCH_GESTURE_AREA)
        }
        fragment.doodleOverlay?.let { overlay ->
            overlay.removeStrokesOfType(PlaceholderRenderer::class.java)
        }
        fragment.doodleStateHolder?.reset()
        AbilityRegistry.get(fragment.requireAbilityScope(null), IVisualSearchAutoPlayAbility::class.java, null)
            ?.bindPlayer(FeedbackAction.DRAGGING_START)
    }
    
    override fun onDragEnd(rect: NormalizedRect) {
        if (EcResExperimentConfig.config.enableFpsMonitor) {
            EcSearchGeneralExperienceProxy.reportFps(1006)
        }
        
        // Without an overlay view the rect falls back to NormalizedRect(0), which then goes into
        // the OCR hit test.
        val viewRect = fragment.overlayView?.toViewRect(rect) ?: NormalizedRect(0)
        // This is null when there is no detail fragment or no root ability, so only an explicit
        // true counts as expanded below.
        val panelExpanded = fragment.detailRootFragment?.let { detailFragment ->
            AbilityRegistry.get(
                detailFragment.requireAbilityScope(null),
                IVisualSearchRootFragmentAbility::class.java,
                null
            )?.isPanelExpanded()
        }
        
        if (FeatureGate54.isFeatureEnabled()) {
            // An OCR hit with the panel expanded is taken as a text selection. The selection is
            // applied, the OCR data refreshed, and the selection and doodle state cleared, and no
            // rect result is requested.
            if (fragment.isOcrAreaHit(viewRect) && panelExpanded == true) {
                fragment.selectOcrText(
                    fragment.buildSelectedText(fragment.ocrWindow, false),
                    DoodleEvent.TARGET_DRAG,
                    null
                )
                fragment.overlayView?.setOcrData(fragment.ocrTexts)
                fragment.overlayView?.clearSelection()
                fragment.doodleStateHolder?.reset()
                return
            }
            fragment.overlayView?.setOcrData(fragment.ocrTexts)
        }
        
        fragment.resetSelection()
        
        if (BizInfo2.isEnabled()) {
            fragment.hasTapped = true
        }
        
        if (panelExpanded == true) {
            fragment.doodleStateHolder?.stopDrawing(null)
        }
        
        fragment.lastTapRect = rect
        // The session id is taken before the request and captured by the success callback. It is
        // null when there is no shared view model.
        val captureSessionId = fragment.getSharedVM()?.startDoodleSession(InferenceAction.USER_DRAW)
        fragment.fetchRectResult(rect)
            .onSuccess { payload ->
                AdapterPool.runOnUIDelay(0) {
                    val bitmapInfo = payload.bitmapInfo
                    // This is null when the payload has no bitmap info; otherwise the scaled
                    // bitmap and its ratio are paired with the payload's data source.
                    val scaledContext = bitmapInfo?.let { info ->
                        CropContext(
                            scaledBitmap = info.scaledBitmap,
                            scaleRatio = info.scaleRatio,
                            dataSource = payload.dataSource
                        )
                    }
                    fragment.applyRectResult(
                        normalized = rect,
                        ods = payload.ods,
                        guidWrapper = payload.guidWrapper,
                        cropContext = scaledContext,
                        captureSessionId = captureSessionId
                    )
                }
            }
            .onError {
                fragment.resetSelection()
                fragment.showNoResult()
            }
            .execute()
    }
    
    override fun onTargetChanged(point: TapPoint) {
        fragment.onTapAt(point, true)
    }
}
