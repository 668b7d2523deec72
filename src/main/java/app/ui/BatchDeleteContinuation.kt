/*
 * Prepares a batch delete. It resolves the target conversation ids from the page state and ends
 * the batch action when there are none. Otherwise it logs the delete event and opens the
 * confirmation dialog on the main dispatcher. The action is reported as delete_all when selectAll
 * is set and coversAllItems holds for the candidate list, or when selectAll is off and selected is
 * true.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestListVM

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BatchDeleteContinuation(
    val viewModel: MessageRequestListVM,
    val selected: Boolean
) {
    suspend fun invokeSuspend() {
        MethodTracer.begin("MessageRequestListVM@32ae.batchDelete$1")
        val ids: List<String> = viewModel.getTargetConversationIds(viewModel.getState() as MessageRequestPageState, selected)
        if (ids.isEmpty()) {
            MessageRequestListVM.finishBatchAction(viewModel)
            MethodTracer.end("MessageRequestListVM@32ae.batchDelete$1")
            return
        }
        val all = if (viewModel.selectAll) {
            MessageRequestListVM.coversAllItems(viewModel.getCandidateList())
        } else {
            selected
        }
        val action = if (all) "delete_all" else "delete_selected"
        val tracker = AnalyticsTracker

        tracker.logBatchAction(ids.size, viewModel.getEventScene(), "direct_click", action, viewModel.getEnterFrom())
        withContext(Dispatchers.Main) {
            BatchDeleteDialogContinuation(viewModel, all, ids).invokeSuspend()
        }
        MethodTracer.end("MessageRequestListVM@32ae.batchDelete$1")
    }
}
