/*
 * Finishes a rescale on the overlay. When BizInfo2 is enabled it may rescale to the bitmap source,
 * restore OCR data, reset scale and translation, and stop doodle drawing after a tap. The current
 * mode, if any, then moves to ConcurrencyLevel3.
 */
package app.ui

import android.graphics.Rect
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchRootFragmentAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchDetailRootFragment

/**
 * Runs once the background has been rescaled and translated to the layout target.
 */
internal class RescaleFinishAction(
    private val overlayView: RectOverlayView2,
    private val fragment: VisualSearchBackgroundFragmentV2,
) {
    
    operator fun invoke() {
        overlayView.run {
            // return@run leaves only the run block, so the mode transition below still happens.
            if (!BizInfo2.isEnabled()) {
                return@run
            }
            if (SmartObjectDetectSettings.isEnabled()) {
                rescaleTo(fragment.bitmapSource)
            }
            if (FeatureGate54.isFeatureEnabled() && fragment.hasTapped) {
                setOcrData(fragment.ocrTexts)
            }
            val targetRect = overlayView.targetRect
            // A pending lastDrawFlag or ConcurrencyLevel2 triggers the block. The flag is cleared
            // so that it alone won't trigger another call.
            val shouldRescale = fragment.lastDrawFlag || fragment.getCurrentMode()?.state == ConcurrencyLevel2
            if (shouldRescale) {
                fragment.lastDrawFlag = false
                fragment.overlayView?.let { overlay ->
                    if (fragment.getCurrentMode()?.state == ConcurrencyLevel2) {
                        val callback = { overlay.refreshLayout() }
                        (overlay.currentView as? EraserDragView)?.attach(callback)
                    } else {
                        val callback = {}
                        (overlay.currentView as? EraserDragView)?.attach(callback)
                        overlay.applyScaleAndTranslate(1.0f, overlay.clampTranslateY(1.0f, 0.0f), 0.0f)
                    }
                }
            }
            if (fragment.hasTapped) {
                // Clearing hasTapped first makes this step run once per tap flag.
                fragment.hasTapped = false
                val detailFragment: VisualSearchDetailRootFragment? = fragment.detailRootFragment
                val panelExpanded = detailFragment?.let { fragmentRef ->
                    AbilityRegistry.get(
                        fragmentRef.requireAbilityScope(null),
                        IVisualSearchRootFragmentAbility::class.java,
                        null
                    )?.isPanelExpanded()
                }
                if (panelExpanded == true) {
                    fragment.doodleStateHolder?.stopDrawing(
                        targetRect?.let {
                            // Float bounds are truncated to ints, e.g. a left of 10.7 becomes 10;
                            // a null target rect passes null.
                            Rect(
                                it.left.toInt(),
                                it.top.toInt(),
                                it.right.toInt(),
                                it.bottom.toInt()
                            )
                        }
                    )
                }
            }
        }
        fragment.getCurrentMode()?.let { mode ->
            mode.transitionTo(ConcurrencyLevel3)
        }
    }
}
