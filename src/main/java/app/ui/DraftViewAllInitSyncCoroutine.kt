package app.ui

import com.ss.android.ugc.aweme.tools.draft.DraftFragment
import app.ui.TraceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun DraftViewAllInitSyncCoroutine(receiver: CoroutineScope, receiver2: DraftFragment) {
// Runs in the caller's scope without blocking the rest of the initialization
receiver.launch {
    // Both markers run inside the launched coroutine, so they time the sync, not the caller.
    TraceLogger.begin("DraftFragment@975a.initViewAllData\$2\$1")
    receiver2.viewModel.syncDraftStatus()
    TraceLogger.end("DraftFragment@975a.initViewAllData\$2\$1")
}
}
