/*
 * Computes the size of all drafts on the IO dispatcher, then runs the count task on Main. The
 * count task starts only after the size step finishes.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun DraftBoxFragment.initHeadRefresh() {
    TraceLogger.begin("DraftBoxFragment@80e.initHead\$2")
    val repository = getDraftRepository()
    withContext(Dispatchers.IO) {
        DraftAllSizeContinuation(repository)
    }
    withContext(Dispatchers.Main) {
        DraftBoxCountTask(this@initHeadRefresh)
    }
    TraceLogger.end("DraftBoxFragment@80e.initHead\$2")
}
