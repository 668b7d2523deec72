package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel

/**
 * Second coroutine started in [SingleChatInputViewModel.onPrepared].
 * Parallels [OnPreparedFirstContinuation] but runs
 * [SingleChatInputViewModel.collectSessionState].
 */
suspend fun OnPreparedSecondContinuation(model: SingleChatInputViewModel) {
    TraceLogger.begin("SingleChatInputViewModel@c295.onPrepared$1$2")
    model.collectSessionState()
    // Skipped if collectSessionState throws or the coroutine is cancelled, because nothing wraps
    // this in a finally.
    TraceLogger.end("SingleChatInputViewModel@c295.onPrepared$1$2")
}
