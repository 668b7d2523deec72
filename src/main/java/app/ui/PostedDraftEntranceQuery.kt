/*
 * Runs the posted-draft entrance task for the given draft info and view model on the main
 * dispatcher, tracing around it.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel
import kotlinx.coroutines.withContext

class PostedDraftEntranceQuery(
    private val draftInfo: DraftInfo3,
    private val model: DraftViewModel
) {
    suspend operator fun invoke() {
        TraceLogger.begin("DraftViewModel@38a5.queryPostedDraftEntrance\$2")
        // withContext suspends until the task returns, so the end trace follows its completion.
        withContext(CoroutineDispatchers.mainDispatcher) {
            PostedDraftEntranceTask(draftInfo, model).invoke()
        }
        TraceLogger.end("DraftViewModel@38a5.queryPostedDraftEntrance\$2")
    }
}
