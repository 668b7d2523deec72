/*
 * Wraps input-text collection in a begin/end trace pair. The end marker is written only after
 * collectInputText returns.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel

/**
 * First coroutine started in [SingleChatInputViewModel.onPrepared]; runs
 * [SingleChatInputViewModel.collectInputText].
 */
suspend fun OnPreparedFirstContinuation(model: SingleChatInputViewModel) {
    TraceLogger.begin("SingleChatInputViewModel@c295.onPrepared$1$1")
    model.collectInputText()
    TraceLogger.end("SingleChatInputViewModel@c295.onPrepared$1$1")
}
