package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted task list to the draft's progress before passing it downstream.
 */
class ProfileDraftMapCollector<T>(
    val downstream: FlowCollector<Any?>,
    val manager: ICreationAsyncTaskManager,
    val draft: AwemeDraft
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each upstream value must be a List, or this throws ClassCastException.
        val list = value as List<String>
        val reporter = manager.getProgressReporter()
        val draftId = draft.getDraftId()
        val result = reporter.report(draftId, list)
        // Downstream receives the report result, not the list.
        downstream.emit(result)
    }
}
