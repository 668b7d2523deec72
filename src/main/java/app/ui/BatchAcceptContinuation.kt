/*
 * Starts a batch accept of message requests into the primary category. Ids come from the caller,
 * or from the view model's current page state when none are passed. An empty list just ends the
 * batch action. More than 99 ids shows a toast, clears selectAll and resets the list to normal
 * mode. Otherwise each id is paired with its short id, the checked items are collected, and the
 * category change is sent with a BatchAcceptCallback that finishes the work. MethodTracer begin
 * and end bracket every return path.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestListVM
import com.ss.android.ugc.tiktok.lite.R

import kotlin.Pair
import kotlin.jvm.internal.AwS373S0200000_14

class BatchAcceptContinuation(
    val selectedIds: List<String>?,
    val viewModel: MessageRequestListVM,
    val selected: Boolean,
    val notify: Boolean,
    val activity: Activity
) {
    fun invokeSuspend() {
        MethodTracer.begin("MessageRequestListVM@32ae.batchAcceptToPrimary$1")
        var ids: List<String>? = selectedIds
        if (ids == null) {
            ids = viewModel.getTargetConversationIds(viewModel.getState() as MessageRequestPageState, false)
        }
        var arrayList: ArrayList<MessageItem2<*>>? = null
        if (ids.isEmpty()) {
            MessageRequestListVM.finishBatchAction(viewModel)
            MethodTracer.end("MessageRequestListVM@32ae.batchAcceptToPrimary$1")
            return
        }
        if (ids.size > 99) {
            val message = ResourceUtils5.getString(R.string.fyp)
            viewModel.uiCallback?.showToast(message)
            val mode = ListMode.NORMAL
            viewModel.selectAll = false
            viewModel.setState(AwS373S0200000_14(mode, viewModel, 89))
            MethodTracer.end("MessageRequestListVM@32ae.batchAcceptToPrimary$1")
            return
        }

        // A start time is only captured when selected is true; with null, the callback skips its
        // duration log.
        val startTime: Long? = if (selected) java.lang.Long.valueOf(SystemClock.elapsedRealtime()) else null
        val list = ArrayList<Pair<Long, String>>(CollectionUtils2.collectionSizeOrDefault(ids, 10))
        for (conversation in ids) {
            val shortId = ConversationIdUtil.toShortId(conversation)
            list.add(Pair(shortId, conversation))
        }
        val state = viewModel.getState() as MessageRequestPageState
        val items = state.items
        if (items != null) {
            arrayList = ArrayList()
            for (obj in items) {
                val item = obj as MessageItem2<*>
                if (item.isChecked() == true) {
                    arrayList.add(obj)
                }
            }
        }
        val enterFrom = viewModel.getEnterFrom()
        ContactRepository.getInstance().setConversationCategory(list, ConversationCategory2.USER_SET_CONVERSATION_CATEGORY_PRIMARY, BatchAcceptCallback(viewModel, startTime, list, activity, ids, arrayList, notify, enterFrom))
        // onBatchAccept runs only when the ids were derived from state here, right after the
        // category request is issued.
        if (selectedIds == null) {
            viewModel.onBatchAccept(notify, enterFrom, ids, arrayList, false)
        }
        MethodTracer.end("MessageRequestListVM@32ae.batchAcceptToPrimary$1")
    }
}
