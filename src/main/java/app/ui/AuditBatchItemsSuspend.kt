/*
 * Builds the coroutine that sends a batch audit acknowledgement for the given ids and applies the
 * outcome to the audit list view model. On status 0 it marks items with the action, removes
 * handled items and publishes a Refreshed state built from the response's users. Any other status
 * shows the server message as a toast. A server exception is stored as batchAuditError, while any
 * other exception shows a network-error toast; both catch branches set batchAuditFinished.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.detailpage.audit.viewmodel.AuditRequestListViewModel
import com.ss.android.ugc.aweme.network.model.AuditBatchAckReqBody
import com.ss.android.ugc.aweme.network.model.AuditBatchAckResponse
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched by AuditRequestListViewModel.auditBatchItems
internal fun auditBatchItemsSuspend(
    params: AuditBatchParams,
    viewModel: AuditRequestListViewModel,
    action: AuditAction,
    toastContext: Context
): suspend CoroutineScope.() -> Unit = {
    try {
        val response: AuditBatchAckResponse = GroupChatNetworkApi.batchAuditAck(
            AuditBatchAckReqBody(params.ids, viewModel.conversationId, action.value, params.extra)
        )
        viewModel.withState { state: AuditRequestListLoadingState ->
            if (response.status == 0) {
                for (item in state.auditRequestList.requestList) {
                    // Stamps the action onto every item in the current state's list, not only the
                    // ids sent in params.
                    item.userState = action
                }
                AuditRequestListViewModel.refreshNeeded = true
                viewModel.removeDealtItems(state.currentToDealListPosition)
                AuditRequestListRequestUtil.refreshExtraMap = ApplyWaysHelper.toExtraMap(viewModel.applyWaysList)
                val requestSource = viewModel.requestSource
                val auditRequestList = state.auditRequestList
                // Throws if no next-page event was stored in AuditRequestListRequestUtil before
                // this runs.
                val refreshNextPageEvent = AuditRequestListRequestUtil.refreshNextPageEvent!!
                val list = response.auditUsers.requestList
                // The new list comes from response.auditUsers, while the paging offset and hasMore
                // are carried over from the old list; hasMore fills two arguments.
                viewModel.setState(
                    AuditRequestListLoadingState.Refreshed(
                        requestSource,
                        refreshNextPageEvent,
                        AuditRequestList(list, auditRequestList.nextPageOffset, auditRequestList.hasMore, auditRequestList.hasMore),
                        currentToDealListPosition = state.currentToDealListPosition,
                        applyWaysList = viewModel.applyWaysList
                    )
                )
            } else {
                // Falls back to prompts, then to an empty string, when statusMsg is null.
                val statusMsg = response.statusMsg ?: response.prompts ?: ""
                ToastHelper.show(toastContext, statusMsg)
            }
            state.copy(batchAuditFinished = true)
        }
    } catch (e: ApiServerException) {
        "batch audit failed $e"
        // Server errors are kept in state for the UI to handle; no toast is shown on this path.
        viewModel.setState { copy(batchAuditFinished = true, batchAuditError = e) }
    } catch (e: Exception) {
        viewModel.setState {
            ToastHelper.showNetworkError(toastContext)
            copy(batchAuditFinished = true)
        }
        "batch audit failed $e"
    }
}
