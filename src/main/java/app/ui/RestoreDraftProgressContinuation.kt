/*
 * Restores the given async tasks and then streams the progress of one draft to onProgress. The
 * task ids are first appended to the global handler, saved as state.restoredDrafts and restored on
 * the manager, and only then observed.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.draft.model.AwemeDraft

/**
 * Body of ProfileDraftTaskProgress.restoreDraftProgressWithAsyncTask: restores the async tasks of the drafts
 * and collects the progress of the given draft.
 */
suspend fun restoreDraftProgressWithAsyncTask(
    state: ProfileDraftProgressState,
    list: List<String>,
    manager: ICreationAsyncTaskManager,
    draft: AwemeDraft,
    draftInfo: DraftInfo3,
    onProgress: (DraftInfo3) -> Unit
) {
    TraceLogger.begin("ProfileDraftTaskProgress@1fb5.restoreDraftProgressWithAsyncTask\$1")
    GlobalAsyncTaskHandler.appendResults("ProfileDraftTaskProgress", list)
    state.restoredDrafts = list
    manager.restoreTasks("ProfileDraftTaskProgress", list)
    val flow = manager.observeTasks(list)
    val wrapped = wrap(DraftAsyncFlow(flow, manager, draft))
    // collect suspends until the wrapped flow completes, so the closing trace entry is written
    // only after progress collection ends.
    wrapped.collect(DraftProgressCollector(state, draft, draftInfo, onProgress))
    TraceLogger.end("ProfileDraftTaskProgress@1fb5.restoreDraftProgressWithAsyncTask\$1")
}
