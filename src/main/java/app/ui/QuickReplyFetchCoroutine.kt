/*
 * Loads quick replies for one numeric id and pushes the result into the panel view model.
 * fetchLatestData makes the network call, then sends the response to processResponse or any thrown
 * exception to handleFailure. Both paths write replyLive, so observers get either the list or an
 * empty list.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.im.b2c.replies.api.IMQuickReplyNetAPI
import com.ss.android.ugc.aweme.im.b2c.replies.api.QuickReplyListRequestBody
import com.ss.android.ugc.aweme.im.b2c.replies.api.QuickReplyListResponse
import com.ss.android.ugc.aweme.im.b2c.replies.vm.BusinessQuickReplyPanelVM

class QuickReplyFetchCoroutine(
    private val idString: String,
    private val panelVm: BusinessQuickReplyPanelVM
) {

    suspend fun fetchLatestData() {
        try {
            // A non-numeric id returns without a request and leaves the view model untouched.
            val id = idString.toLongOrNull() ?: return
            
            val response = IMQuickReplyNetAPI.api.fetchQuickReplyList(QuickReplyListRequestBody(id))
            processResponse(response, id)
            
        } catch (e: Exception) {
            handleFailure(e)
        }
    }

    private fun processResponse(response: QuickReplyListResponse, id: Long) {
        val listSize = response.list?.size
        "fetchLatestData resp: status: ${response.status_code}, msg: ${response.status_msg}, list size: $listSize"
        
        // Status 0 puts the same list, possibly null, into quickReplies and replyLive and caches
        // it under the id. Other codes only clear replyLive.
        if (response.status_code == 0) {
            panelVm.quickReplies.value = response.list
            panelVm.replyLive.value = response.list
            
            QuickReplyCache.save(id.toString(), response.list)
        } else {
            panelVm.replyLive.value = emptyList()
        }
    }

    private fun handleFailure(e: Exception) {
        panelVm.replyLive.value = emptyList()
        e.message
        
        val historyData = panelVm.historyLive.value
        // An ApiServerException reports its errorCode and the logid from its raw BaseResponse. Any
        // other exception reports -1 and an empty log id.
        if (!historyData.isIPsSort) {
            val statusCode = if (e is ApiServerException) e.errorCode else -1
            val logId = if (e is ApiServerException) {
                val error = e.rawResponse as? BaseResponse
                error?.extra?.logid
            } else ""
            
            panelVm.historyLive.value.reportError(statusCode, null, logId, false)
        }
    }
}
