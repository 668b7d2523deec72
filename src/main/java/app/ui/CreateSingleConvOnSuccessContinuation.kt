package app.ui

/**
 * Runs the next step once the single conversation has been created.
 */
suspend fun EnsureConversationStage.createSingleConvOnSuccess(context: MessageSendContext) {
    TraceLogger.begin("EnsureConversationStep@e5f0.createSingleConv\$1\$onSuccess\$1")
    // Without a nextStep nothing else runs after the conversation exists, and the trace still
    // closes.
    nextStep?.execute(context)
    TraceLogger.end("EnsureConversationStep@e5f0.createSingleConv\$1\$onSuccess\$1")
}
