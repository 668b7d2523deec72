/*
 * Turns doodle gestures on the overlay into visual-search actions on the background fragment. A
 * tap goes straight to the fragment. A finished circle rect is normalized, fitted and converted to
 * view coordinates, then either sent to OCR text selection or snapped to a detection result by
 * IoU. It is then drawn, stored as lastTapRect and sent as a rect search with success and failure
 * callbacks. Stopping resets the middle ability, finishes doodling in the shared view model,
 * clears the overlay state and rebinds autoplay; refreshing re-shows the target view for the
 * selected entity. All state lives on the fragment, and each method reads overlayView again at
 * every step, falling back to NormalizedRect(0) or 0.0 when it is null.
 */
package app.ui

import app.lambda.ViewPostRunnable
import Y.VisualSearchCallback
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchCircleMiddleAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchHalfScreenAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchRootFragmentAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.ability.IVisualSearchAutoPlayAbility
import java.util.LinkedHashSet
import java.util.TreeSet

/**
 * 涂鸦回调：处理点击、圈选矩形的识别与结果请求，以及涂鸦开始和刷新时的 UI 切换。
 */
class DoodleCallbackImpl(val fragment: VisualSearchBackgroundFragmentV2) : DoodleListener {
    override fun onStateChanged(point: TapPoint) {
        fragment.onTapAt(point, false)
    }

    override fun onRectChanged(rect: NormalizedRect) {
        if (VisualSearchFpsSettings.getConfig().enableFpsMonitor) {
            VisualSearchFpsTracker.mark(1003)
        }
        // Each coordinate step falls back to an empty rect or 0.0 when overlayView is null, so the
        // flow goes on with a degenerate rect rather than stopping.
        val normalizedRect = fragment.overlayView?.normalizeRect(rect) ?: NormalizedRect(0)
        val fittedRect = fragment.overlayView?.let { DoodleOverlayView.fitRect(it, normalizedRect) } ?: NormalizedRect(0)
        val top = fragment.overlayView?.toViewY(fittedRect.top) ?: 0.0
        val bottom = fragment.overlayView?.toViewY(fittedRect.bottom) ?: 0.0
        // The constructor order here is left, top, right, bottom, while applyRect below takes top,
        // bottom, left, right.
        var convertedRect = NormalizedRect(fragment.overlayView?.toViewX(fittedRect.left) ?: 0.0, top, fragment.overlayView?.toViewX(fittedRect.right) ?: 0.0, bottom)
        val rootFragment = fragment.rootFragment
        // isExpanded is null when there is no root fragment or no ability, and the == true checks
        // treat that as collapsed.
        val isExpanded = rootFragment?.let {
            AbilityManager.get(AbilityScopes.scopeOf(it, null), IVisualSearchRootFragmentAbility::class.java, null)
        }?.isExpanded()
        if (DoodleOcrSettings.isEnabled()) {
            // The OCR hit test uses the raw gesture rect. On a hit in the expanded state it
            // selects text, clears the drawn view, resets stateHolder and returns before any
            // search request.
            if (fragment.isOcrAreaHit(rect) && isExpanded == true) {
                fragment.selectOcrText(fragment.buildSelectedText(fragment.ocrWindow, false), SearchSource.DOODLE, null)
                fragment.overlayView?.setOcrData(fragment.initialSelectionIndex)
                fragment.overlayView?.removeCurrentView()
                fragment.stateHolder?.reset()
                return
            }
            fragment.overlayView?.setOcrData(fragment.initialSelectionIndex)
        }
        val matchedRect: NormalizedRect?
        if (DoodleIouSettings.isEnabled() && DoodleIouSettings.getConfig().enableResultUsage && fragment.yoloResults.size != 0 && fragment.overlayView != null) {
            // The TreeSet orders results by DetectionResult's natural ordering and keeps only one
            // of any results that compare equal, so elementAt(0) below is the first in that order.
            val filteredResults = TreeSet<DetectionResult>(LinkedHashSet())
            // 保留与圈选区域 IoU 达到阈值的识别结果
            for (r in fragment.yoloResults) {
                // iou is written onto every result, including those below the threshold. For
                // example, with a threshold of 0.5 a result scoring 0.4 keeps iou 0.4 but is not
                // added.
                r.iou = RectMath.iou(convertedRect, fragment.overlayView?.toViewRect(r.rect) ?: NormalizedRect(0))
                if (r.iou >= DoodleIouSettings.getConfig().doodleIouThreshold) {
                    filteredResults.add(r)
                }
            }
            val overlay = fragment.overlayView
            if (overlay != null) {
                // The runnable is queued on the overlay's message queue, so it runs after this
                // method returns.
                HandlerHook.viewPost(overlay, ViewPostRunnable(overlay, fragment, 60))
            }
            // This is the first filtered result mapped to view space, or an empty rect if the
            // overlay is gone, or null when no result reached the threshold; a non-null match
            // replaces convertedRect.
            matchedRect = if (filteredResults.size != 0) {
                val bestOverlay = fragment.overlayView
                if (bestOverlay != null) {
                    bestOverlay.toViewRect(filteredResults.elementAt(0).rect)
                } else {
                    NormalizedRect(0)
                }
            } else {
                null
            }
            if (matchedRect != null) {
                convertedRect = matchedRect
            }
        } else {
            matchedRect = null
        }
        fragment.clearOcrSelection()
        fragment.lastDrawFlag = DoodleDrawSettings.isEnabled()
        fragment.overlayView?.applyRect(convertedRect.top.toFloat(), convertedRect.bottom.toFloat(), convertedRect.left.toFloat(), convertedRect.right.toFloat(), fragment.lastDrawFlag)
        fragment.updateSeparatedWindow()
        // lastRect is the possibly snapped rect normalized again; the same value becomes
        // lastTapRect and the search request area.
        val lastRect = fragment.overlayView?.normalizeRect(convertedRect) ?: NormalizedRect(0)
        fragment.lastTapRect = lastRect
        if (DoodleDrawSettings.isEnabled()) {
            fragment.hasTapped = true
        }
        if (isExpanded == true) {
            fragment.stateHolder?.setPending(null)
        }
        // sessionId is null without a shared view model and is handed to both callbacks.
        val sessionId = fragment.getSharedVM()?.startDoodleSession(SearchEnterMethod.USER_CIRCLE_DOODLE)
        // The success callback is created with 0 and the failure callback with 1, and execute must
        // come last, after both are attached.
        fragment.fetchRectResult(lastRect).onSuccess(VisualSearchCallback(lastRect, matchedRect, fittedRect, fragment, sessionId, 0)).onFailure(VisualSearchCallback(matchedRect, lastRect, fittedRect, fragment, sessionId, 1)).execute()
    }

    /**
     * Teardown order: middle ability reset, doodling finished in the view model, then overlay
     * view, stateHolder and OCR selection cleared, and finally autoplay rebound.
     */
    override fun onDoodleStop() {
        if (VisualSearchFpsSettings.getConfig().enableFpsMonitor) {
            VisualSearchFpsTracker.mark(1002)
            FpsSceneTracker.track(VisualSearchEventName.VISUAL_SEARCH_CIRCLE_SEARCH.tag)
        }
        val rootFragment = fragment.rootFragment
        if (rootFragment != null) {
            val ability = AbilityManager.get(AbilityScopes.scopeOf(rootFragment, null), IVisualSearchCircleMiddleAbility::class.java, null)
            ability?.resetMiddle()
        }
        fragment.getSharedVM()?.finishDoodling(InteractionType.DOODLE)
        fragment.overlayView?.removeCurrentView()
        fragment.stateHolder?.reset()
        fragment.clearOcrSelection()
        // Autoplay is looked up in the fragment's own scope, not the root fragment's.
        val autoPlayAbility = AbilityManager.get(AbilityScopes.scopeOf(fragment, null), IVisualSearchAutoPlayAbility::class.java, null)
        autoPlayAbility?.bindPlayer(AutoPlayTrigger.DOODLE_START)
    }

    override fun onDoodleRefresh() {
        if (VisualSearchFpsSettings.getConfig().enableFpsMonitor) {
            VisualSearchFpsTracker.mark(1003)
            FpsSceneTracker.trackEnd()
        }
        val ability = AbilityManager.get(AbilityScopes.scopeOf(fragment, null), IVisualSearchHalfScreenAbility::class.java, null)
        // In half-screen mode the refresh does nothing beyond the FPS marking.
        if (ability != null && ability.isHalfScreenMode()) {
            return
        }
        // The target view is shown only when a selected entity has a bound rect and the overlay
        // maps it to a non-null rect.
        val boundRect = fragment.selectedEntity?.boundRect
        if (boundRect != null) {
            val mapped = fragment.overlayView?.mapRect(boundRect)
            if (mapped != null) {
                fragment.overlayView?.showTargetView(mapped, fragment.getResultCallback(), false)
            }
        }
    }
}
