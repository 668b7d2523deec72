package app.ui

/**
 * Runs the next step once the group conversation has been pulled.
 */
suspend fun EnsureConversationStage.pullGroupConvOnSuccess(context: MessageSendContext) {
    TraceLogger.begin("EnsureConversationStep@e5f0.pullGroupConv\$1\$onSuccess\$1")
    // A null nextStep ends the chain here, and the trace still ends.
    nextStep?.execute(context)
    TraceLogger.end("EnsureConversationStep@e5f0.pullGroupConv\$1\$onSuccess\$1")
}
