/*
 * As a Runnable, carries out what follows picking a detected entity in the visual search
 * background fragment. It moves the overlay selection to the entity's rect, clears OCR and doodle
 * state, binds auto-play, and uploads the bitmap. It then opens entity detail or starts a search,
 * depending on the shared view model's detail state. Errors are rethrown unless CrashProtector
 * says to swallow them.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.ability.IVisualSearchAutoPlayAbility

class EntitySelectRunnable(
    val overlayView: RectOverlayView,
    val entity: VisualSearchEntity,
    val fragment: VisualSearchBackgroundFragmentV2,
    val bitmap: Bitmap,
    val index: Int,
) : Runnable {
    override fun run() {
        TraceLogger.begin("VisualSearchBackgroundFragmentV2@d825.onEntitySelected$1$1$1")
        try {
            handleEntitySelected()
        } catch (e: Throwable) {
            // A swallowed throwable lets execution reach TraceLogger.end below; a rethrown one
            // leaves run before that call.
            if (!CrashProtector.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("VisualSearchBackgroundFragmentV2@d825.onEntitySelected$1$1$1")
    }

    fun handleEntitySelected() {
        // With the overlay detached or lacking a background view, the whole selection handling is
        // abandoned.
        if (overlayView.parent == null) return
        if (overlayView.backgroundView == null) return

        // Both branches normalize the entity rect, store it back on the entity and convert it to
        // view coordinates, using NormalizedRect(0) when the overlay is missing. The new flow
        // animates to the rect and reports through the fragment's result callback; the old flow
        // sets the selection at once.
        if (FeatureFlags.isNewFlowEnabled()) {
            entity.normalizedRect = fragment.rectOverlayView?.normalizeRect(entity.normalizedRect) ?: NormalizedRect(0)
            val percentRect = fragment.rectOverlayView?.toViewRect(entity.normalizedRect) ?: NormalizedRect(0)
            // Set before the call, so animateToRect always receives true here.
            fragment.lastDrawFlag = true
            fragment.rectOverlayView?.animateToRect(percentRect, fragment.getResultCallback(), fragment.lastDrawFlag)
        } else {
            entity.normalizedRect = fragment.rectOverlayView?.normalizeRect(entity.normalizedRect) ?: NormalizedRect(0)
            val percentRect = fragment.rectOverlayView?.toViewRect(entity.normalizedRect) ?: NormalizedRect(0)
            fragment.rectOverlayView?.setSelectionRect(
                percentRect.left.toFloat(),
                percentRect.top.toFloat(),
                percentRect.right.toFloat(),
                percentRect.bottom.toFloat()
            )
        }
        
        // Picking an entity discards any OCR text selection or doodle made earlier.
        fragment.clearOcrSelection()
        fragment.doodleStateHolder?.reset()

        AbilityRegistry.getAbility(
            requireHost(fragment, null),
            IVisualSearchAutoPlayAbility::class.java,
            null,
        )?.bindPlayer(FeedbackAction.CLICK_SCREEN)

        // uploadMmodBitmap runs only when isNotSmartTitleChannel() is false, while the search
        // upload below runs in both cases.
        if (!fragment.isNotSmartTitleChannel()) {
            fragment.uploadMmodBitmap(bitmap)
        }
        // UPLOADED and UPLOADING pass the task id on, UPLOAD_ERROR records the status with a null
        // task id, and any other status is ignored.
        fragment.uploadImageForSearch(bitmap) { status, taskId ->
            when (status) {
                SearchSuggestCard.UPLOADED, SearchSuggestCard.UPLOADING -> { fragment.setImageRequestStatus(status, taskId, null) }
                SearchSuggestCard.UPLOAD_ERROR -> fragment.setImageRequestStatus(status, null, null)
                else -> {}
            }
        }
        // Without a shared view model the upload has already started, but no detail view or search
        // is requested.
        val sharedVM = fragment.getSharedVM() ?: return
        when (sharedVM.detailState) {
            DefaultVisualSearchMarker -> {
                sharedVM.openEntityDetail(
                    fragment.requireActivity(),
                    fragment.requireContext(),
                    DetailEntrance.SWITCH_ENTITY,
                    "visual_pre_select_box",
                    index
                )
            }
            // The half-screen argument is true only when the ability exists and reports
            // half-screen mode, so a null ability counts as false; subTab is chosen by the channel
            // type.
            SelectBoxMarker -> {
                val halfScreenAbility = VisualSearchHalfScreenHelper.locate(fragment.activity)
                val isHalfScreen = halfScreenAbility?.isHalfScreenMode()

                sharedVM.requestSearch(
                    false,
                    index,
                    isHalfScreen == true,
                    "visual_pre_select_box",
                    query = null,
                    subTab = if (fragment.isNotSmartTitleChannel()) "visual_pre_select_box" else "visual_smart_search_object_select",
                    blockName = "select_box",
                    rankId = null
                ) { }
            }
            else -> {}
        }
    }
}
