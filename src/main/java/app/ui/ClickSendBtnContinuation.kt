/*
 * Handles a send-button click under a begin/end trace pair. The result source and the sender both
 * come from separate getConversationVm() calls, and the trace is closed on both exits.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel

/**
 * Coroutine started from [SingleChatInputViewModel.onClickSendBtn]. Awaits
 * the pending record result and, if present, submits it with
 * [ChatMessageCallback.LOCK_AND_CLICK_SEND].
 */
suspend fun ClickSendBtnContinuation(viewModel: SingleChatInputViewModel, context: Context) {
    TraceLogger.begin("SingleChatInputViewModel@c295.onClickSendBtn$1")
    val messageSender = viewModel.getConversationVm()
    val recordPanel = viewModel.getConversationVm()
    // A null record result closes the trace and returns, so nothing is submitted.
    val sw = recordPanel.awaitRecordResult(context) ?: run {
        TraceLogger.end("SingleChatInputViewModel@c295.onClickSendBtn$1")
        return
    }
    messageSender.submitRecording(context, sw, ChatMessageCallback.LOCK_AND_CLICK_SEND)
    TraceLogger.end("SingleChatInputViewModel@c295.onClickSendBtn$1")
}
