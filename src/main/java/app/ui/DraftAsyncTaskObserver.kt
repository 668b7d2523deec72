/*
 * Collects a draft's async-task flow into an editor collector for the view model, logging a
 * cancelled collection instead of rethrowing it.
 */
package app.ui

import Y.EditorFlowCollector
import com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel
import java.util.concurrent.CancellationException

class DraftAsyncTaskObserver(
    private val flow: FlowSource3<AigcDraftResult>,
    private val label: String,
    private val viewModel: DraftViewModel
) {
    suspend operator fun invoke() {
        TraceLogger.begin("DraftViewModel@38a5.observeDraftWithAsyncTasks\$1\$1\$1")
        try {
            flow.collect(EditorFlowCollector(viewModel, 3))
        } catch (e: CancellationException) {
            ToolsLog.i(DraftState2.logTag, "CreationAsyncTask", "overallStatus flow cancelled creationId: $label")
        }
        TraceLogger.end("DraftViewModel@38a5.observeDraftWithAsyncTasks\$1\$1\$1")
    }
}
