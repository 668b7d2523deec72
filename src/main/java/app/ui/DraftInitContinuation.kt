/*
 * Prepares draft data in the caller's context and switches to the main dispatcher for each
 * follow-up job. The page count refresh and page-key step come before the draft load, which comes
 * before the final main-thread job.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.DraftFragment
import app.ui.PostedVideoDraftSwitch
import app.ui.TraceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DraftInitContinuation(receiver: CoroutineScope, receiver2: DraftFragment, reload: Boolean) {
TraceLogger.begin("DraftFragment@975a.initData\$1")
receiver2.viewModel.refreshTotalPage(receiver2.pageKey)
if (receiver2.pageKey != null) {
    receiver2.viewModel.applyPageKey()
}
if (PostedVideoDraftSwitch.isPostedVideosToDraftsEnabled()) {
    DraftInitSyncCoroutine(receiver, receiver2)
    // Checked right after launching the sync, which may still be running at this point.
    if (receiver2.viewModel.visibleDraftCount == 0) {
        withContext(Dispatchers.Main) { DraftInitLoadJob(receiver2) }
    }
}
receiver2.updateDraftData("initData", receiver2.getContext())
withContext(Dispatchers.Main) { DraftInitDataJob(receiver2, reload) }
TraceLogger.end("DraftFragment@975a.initData\$1")
}
