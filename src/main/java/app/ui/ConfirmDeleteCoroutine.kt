/*
 * Runs the confirm-delete flow on the model: it hides the dialog, shows loading, deletes the
 * effect and the draft concurrently in the caller's scope, then hides loading once both finish. A
 * pending effect whose initData has effectSource 1 gets a success or failure toast, with doneEvent
 * emitted only on success. Any other case emits deletedEvent and then doneEvent. Both normal exits
 * close the trace opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.model.effect.FailedReviewPageInitData
import com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffectResponse
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ConfirmDeleteCoroutine(
    private val model: FailedReviewViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        StageTrace.begin("FailedReviewViewModel@9b63.confirmDeleteClick$1")
        model.state.value = model.state.value.copyWith(isDialogShowing = false)
        model.loadingState.value = model.loadingState.value.copyWith(isVisible = true)
        // The effect and the draft are deleted in parallel
        val effectDeferred = scope.async {
            StageTrace.begin("FailedReviewViewModel@9b63.confirmDeleteClick$1\$deleteEffectDeferred$1")
            val result = model.repo.deleteEffect()
            StageTrace.end("FailedReviewViewModel@9b63.confirmDeleteClick$1\$deleteEffectDeferred$1")
            result
        }
        // Both async blocks start before either await, so the two deletions overlap. The draft id
        // is null when resultState or its draft is absent.
        val draftDeferred = scope.async {
            StageTrace.begin("FailedReviewViewModel@9b63.confirmDeleteClick$1\$deleteDraftDeferred$1")
            val repo = model.repo
            val result = repo.deleteDraft(DeleteDraftParams(model.resultState.value?.draft?.draftId))
            StageTrace.end("FailedReviewViewModel@9b63.confirmDeleteClick$1\$deleteDraftDeferred$1")
            result
        }
        // Awaiting the effect first does not hold back the draft deletion, which is already
        // running. Loading stays visible until both finish.
        val deleteEffectResult = effectDeferred.await()
        val deleteDraftResult = draftDeferred.await()
        EffectLogger.info(
            "FailedReviewViewModel",
            "deleteEffectResult = $deleteEffectResult, deleteDraftResult = $deleteDraftResult"
        )
        model.loadingState.value = model.loadingState.value.copyWith(isVisible = false)
        val initData: FailedReviewPageInitData? = model.initData
        // For example, isPending false, a null initData or effectSource 2 each take this branch
        // and emit deletedEvent followed by doneEvent.
        if (!model.isPending.value || initData == null || initData.effectSource != 1) {
            model.deletedEvent.emit(Unit)
        } else {
            // A pending effect from source 1 reports the result of its deletion
            val response: MobileEffectResponse? = deleteEffectResult.getOrNull()
            // A null response or a nonzero errorCode shows the failure toast and returns early.
            // doneEvent is then not emitted, so the trace has to be closed here.
            if (response == null || response.errorCode != 0) {
                model.toastEvent.emit(R.string.uam)
                StageTrace.end("FailedReviewViewModel@9b63.confirmDeleteClick$1")
                return
            }
            model.toastEvent.emit(R.string.uan)
        }
        model.doneEvent.emit(Unit)
        StageTrace.end("FailedReviewViewModel@9b63.confirmDeleteClick$1")
    }
}
