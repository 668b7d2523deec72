/*
 * Updates the draft named by the current result's draft id, logs the returned value and then emits
 * doneEvent. The returned value does not change whether doneEvent fires, and trace calls bracket
 * the work.
 */
package app.ui

import com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel

internal class DraftSavedCoroutine(
    private val model: FailedReviewViewModel
) {
    suspend operator fun invoke() {
        StageTrace.begin("FailedReviewViewModel@9b63.onActivityResultDraftSaved$1")
        val updateResult = model.repo.updateDraft(
            UpdateDraftParams(model.resultState.value?.draft?.draftId)
        )
        EffectLogger.info(
            "FailedReviewViewModel",
            "updateDraftResult = $updateResult"
        )
        model.doneEvent.emit(Unit)
        StageTrace.end("FailedReviewViewModel@9b63.onActivityResultDraftSaved$1")
    }
}
