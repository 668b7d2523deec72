/*
 * Submits the boxed draft's id to the async task manager inside a trace span; with no manager
 * available it only traces.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft

class AIPlaygroundDraftSubmitter(
    private val draft: ValueBox<AwemeDraft>
) {
    suspend operator fun invoke() {
        TraceLogger.begin("ClickDraftHelper@c135.clickAIPlaygroundDraft\$4\$3")
        val mgr = AsyncTaskManagerProvider.get()
        if (mgr != null) {
            // The box is read at call time, not at construction.
            val draftId = draft.element.draftId
            mgr.submitDraft(draftId)
        }
        TraceLogger.end("ClickDraftHelper@c135.clickAIPlaygroundDraft\$4\$3")
    }
}
