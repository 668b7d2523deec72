/*
 * Fetches a message by index for replying and writes success or failure into the view model,
 * ignoring responses that a newer request has superseded.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SendMessageViewModel

class FetchReplyMessageCoroutine(
    private val viewModel: SendMessageViewModel,
    private val conversationId: String,
    private val index: Long,
    private val requestIndex: Long,
    private val onComplete: (() -> Unit)?
) {

    suspend fun run() {
        TraceLogger.begin("SendMessageViewModel@52c6.fetchMsgByIdxAndSetMsgToReply$1")
        // Any Exception from the fetch becomes a null message plus the error, so a thrown error
        // and a null result both take the not-found branch below.
        val result = try {
            val msg = viewModel.replyRepository.value.fetchMessage(index, conversationId)
            msg to null
        } catch (e: Exception) {
            null to e
        }
        val msg = result.first
        val error = result.second

        // Late responses are dropped. If request 3 finishes after request 4 has started,
        // latestRequestIndex is 4, so nothing is set or reported and onComplete is not called.
        if (requestIndex != viewModel.latestRequestIndex) {
            TraceLogger.end("SendMessageViewModel@52c6.fetchMsgByIdxAndSetMsgToReply$1")
            return
        }

        val state = if (msg != null) {
            Success(msg)
        } else {
            val sid = conversationId
            val idx = index
            // A missing message is reported with its conversation id and index. The failure state
            // then carries the caught error, or null if the fetch simply returned null.
            ServiceLocator15.getInstance().reportMissing()
            val map = ParamMap4()
            map.put("conversation_id", sid)
            map.put("index", idx.toString())
            EventTracker43.trackEventAll("reply_message_not_found", map)
            GenericException(error)
        }
        viewModel.setState { state as BindingHolderAt<Message2?> }

        // onComplete runs only on the non-stale path, after the state has been set.
        onComplete?.invoke()
        TraceLogger.end("SendMessageViewModel@52c6.fetchMsgByIdxAndSetMsgToReply$1")
    }
}
