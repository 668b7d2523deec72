/*
 * Handles the result of the request that moves a batch of conversations to the primary category.
 * Both outcomes first end the batch action on the view model and, when a start time was captured,
 * log the elapsed time against the number of requested conversations. An error, or a success list
 * whose size differs from the request, posts the fallback runnable on the UI thread. A full
 * success posts MessageRequestActions2 with every id and the checked items instead.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestListVM

import kotlin.Pair
import kotlin.jvm.internal.AwS4S1310000_14

class BatchAcceptCallback(
    val viewModel: MessageRequestListVM,
    val startTime: Long?,
    val conversations: List<Pair<Long, String>>,
    val activity: Activity,
    val ids: List<String>,
    val conversationsList: List<MessageItem2<*>>?,
    val notify: Boolean,
    val enterFrom: String
) : ContentUpdateCallback {
    override fun onError(error: ApiError2) {
        MessageRequestListVM.finishBatchAction(viewModel)
        if (startTime != null) {
            AnalyticsTracker.logBatchAcceptDuration(conversations.size, viewModel.getEventScene(), SystemClock.elapsedRealtime() - startTime)
        }
        viewModel.runOnUIThread(AwS4S1310000_14(ids, activity, viewModel, notify, enterFrom, 1))
    }

    override fun onSuccess(result: Any?) {
        val batchSucceedList = result as List<*>?
        MessageRequestListVM.finishBatchAction(viewModel)
        if (startTime != null) {
            AnalyticsTracker.logBatchAcceptDuration(conversations.size, viewModel.getEventScene(), SystemClock.elapsedRealtime() - startTime)
        }
        // A null result counts every id as failed. For example, if 5 are requested and 3 ids come
        // back, only the 2 ids not contained in the result go to the fallback.
        if (batchSucceedList == null || batchSucceedList.size != conversations.size) {
            // Only the conversations that were not moved go to the fallback handling
            val failedIds = ArrayList<String>()
            for (obj in ids) {
                if (batchSucceedList == null || !batchSucceedList.contains(obj)) {
                    failedIds.add(obj)
                }
            }
            viewModel.runOnUIThread(AwS4S1310000_14(failedIds, activity, viewModel, notify, enterFrom, 1))
            return
        }
        viewModel.runOnUIThread(MessageRequestActions2(
            ids,
            activity,
            viewModel,
            notify,
            conversationsList,
            enterFrom
        ))
    }
}
