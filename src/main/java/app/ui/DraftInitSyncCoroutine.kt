package app.ui

import com.ss.android.ugc.aweme.tools.draft.DraftFragment
import app.ui.TraceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun DraftInitSyncCoroutine(receiver: CoroutineScope, receiver2: DraftFragment) {
// Runs in the caller's scope without blocking the rest of the initialization
receiver.launch {
    // Both markers run inside the new coroutine, timing only the sync, not the caller.
    TraceLogger.begin("DraftFragment@975a.initData\$1\$1")
    receiver2.viewModel.syncDraftStatus()
    TraceLogger.end("DraftFragment@975a.initData\$1\$1")
}
}
