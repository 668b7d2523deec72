package app.ui

import com.ss.android.ugc.aweme.im.chatroom.input.components.replyarea.IMReplyLayoutInputAssem

// Combines two projections of the reply layout state and collects the result for the input assem.
suspend fun ReplyLayoutCollectJob(
    state: ValueState<ReplyLayoutUiState>,
    assem: IMReplyLayoutInputAssem
) {
    // The trace span stays open until collect returns, so it covers the whole collection rather
    // than just its setup.
    TraceLogger.begin("IMReplyLayoutInputAssem@3e88.onViewCreated$3$1$2")
    val t = ReplyUiCallback(state, 4)
    val t2 = ReplyUiCallback(state, 5)

    val callback = ReplyTextContinuation(assem)
    val combinedFlow = CombinedFlow(t,t2,callback)

    FlowUtils2.collect(combinedFlow)
    TraceLogger.end("IMReplyLayoutInputAssem@3e88.onViewCreated$3$1$2")
}
