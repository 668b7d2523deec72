/*
 * Reloads the latest drafts for the presenter by running the count job and then the items job with
 * one shared parameter set. Each async block is awaited before the next starts, so the count is
 * applied before the list is queried.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class LoadLatestDataJob(
    @JvmField
    val component: EditorTabPresenter,
    @JvmField
    val limit: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AddDraftsComponent@623d.loadLatestData$1")
        try {
            // Selects unpublished, non-story drafts with the normal filter, no previous query uuid
            // and flag 0x1b.
            val draftAsyncOption = DraftsInfoQueryParams(
                isPublished = false,
                isStory = false,
                draftFilterType = DraftFilterType.NORMAL,
                lastQueryUuid = null,
                flag = 0x1b
            )
            // Awaiting right away makes the two queries run one after the other, not in parallel.
            scope.async { LoadCountDeferredJob(component, draftAsyncOption).invoke() }.await()
            scope.async {
                LoadItemsDeferredJob(
                    component,
                    draftAsyncOption,
                    limit
                ).invoke()
            }.await()
        } catch (_: Exception) {
        }
        // Because any Exception from either job is caught above, the end marker is still recorded.
        TraceLogger.end("AddDraftsComponent@623d.loadLatestData$1")
    }
}
