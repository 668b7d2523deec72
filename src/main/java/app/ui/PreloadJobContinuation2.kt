/*
 * Starts a preload check for the conversation and passes the continuation into its callback,
 * between begin and end trace markers that share one label.
 */
package app.ui

import kotlin.jvm.internal.AwS546S0100000_19

suspend fun preloadJobContinuation2(conversation: TakoConversationManager, continuation: CancellableContinuation3<Unit>) {
    TraceLogger.begin("TakoEnterUtil@4341.checkPreloadAndShow\$1\$success\$1\$1\$job$1")
    ChatSessionManager2.checkPreload(
        conversationId = conversation,
        callback = AwS546S0100000_19(continuation, 2255)
    )
    TraceLogger.end("TakoEnterUtil@4341.checkPreloadAndShow\$1\$success\$1\$1\$job$1")
}
