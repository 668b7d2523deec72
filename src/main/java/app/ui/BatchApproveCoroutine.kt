/*
 * Sends one batch-approve request for a fixed set of flagged comment widgets, then updates the
 * adapter and each widget's message. While the request is in flight, pull-to-refresh and every
 * list row are disabled. The finally block always re-enables the rows, but it re-enables refresh
 * only if some row is still checked. Any thrown error becomes a toast: the server's prompt when
 * one is available, otherwise a generic string.
 */
package app.ui

import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.adminsetting.comment.filter.CommunityFlaggedManageSheetFragment
import com.bytedance.android.livesdk.chatroom.model.ChatBatchApproveRequest
import com.bytedance.android.livesdk.function.RoomFunctionApi
import com.bytedance.android.livesdk.model.message.ChatMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.tiktok.lite.R

class BatchApproveCoroutine(
    private val fragment: CommunityFlaggedManageSheetFragment,
    private val adapter: FlaggedCommentAdapter,
    private val request: ChatBatchApproveRequest,
    private val comments: List<BaseCommentMessageWidget<*>>,
    private val room: Room
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("CommunityFlaggedManageSheetFragment@2faa.onViewCreated\$7\$1")
        try {
            fragment.swipeRefreshLayout?.isEnabled = false
            adapter.setItemsEnabled(false)
            val api = ServiceLocator12.get().getService(RoomFunctionApi::class.java)
            val response = api.batchApproveFilteredComments(request)
            // A status code of 0 counts as success, and only then are the approved widgets removed
            // from the adapter.
            if (response.statusCode == 0) {
                adapter.setComments(comments)
            } else {
                ToastUtils.showMessage(R.string.wnq)
            }
            // This loop runs after either branch of the status check. Widgets whose message is not
            // a ChatMessage are skipped.
            comments.forEach { widget ->
                val message = widget.message as? ChatMessage ?: return@forEach
                widget.handledState.value = true
                message.communityflaggedStatus = 2
                val service = ServiceLocator.getService(IPublicScreenService::class.java)
                service.updateStatus(room.id, widget.messageId, widget)
            }
        } catch (error: Throwable) {
            if (error is ApiServerException) {
                ToastUtils.showMessage(error.prompt)
            } else {
                ToastUtils.showMessage(R.string.wnq)
            }
        } finally {
            // After a successful setComments every checked flag has been reset, so the count here
            // is 0 and refresh stays disabled.
            if (adapter.countSelected() > 0) {
                fragment.swipeRefreshLayout?.isEnabled = true
            }
            adapter.setItemsEnabled(true)
        }
        TraceLogger.end("CommunityFlaggedManageSheetFragment@2faa.onViewCreated\$7\$1")
    }
}
