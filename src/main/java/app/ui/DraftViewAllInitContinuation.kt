/*
 * Repeats the plain draft initialization steps under its own trace tags: page count refresh,
 * page-key step, optional background sync, and a main-thread load job when no drafts are visible.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.DraftFragment
import app.ui.PostedVideoDraftSwitch
import app.ui.TraceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DraftViewAllInitContinuation(receiver: CoroutineScope, receiver2: DraftFragment) {
TraceLogger.begin("DraftFragment@975a.initViewAllData\$2")
receiver2.viewModel.refreshTotalPage(receiver2.pageKey)
if (receiver2.pageKey != null) {
    receiver2.viewModel.applyPageKey()
}
if (PostedVideoDraftSwitch.isPostedVideosToDraftsEnabled()) {
    DraftViewAllInitSyncCoroutine(receiver, receiver2)
    if (receiver2.viewModel.visibleDraftCount == 0) {
        withContext(Dispatchers.Main) { DraftViewAllInitLoadJob(receiver2) }
    }
}
receiver2.updateDraftData("initViewAllData", receiver2.getContext())
// The final main-thread step is a refresh job that, unlike the plain path, takes no reload flag.
withContext(Dispatchers.Main) { DraftViewAllInitRefreshJob(receiver2) }
TraceLogger.end("DraftFragment@975a.initViewAllData\$2")
}
