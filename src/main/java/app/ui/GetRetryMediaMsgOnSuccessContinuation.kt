package app.ui

/**
 * Runs the next step once the retry media message has been fetched.
 */
suspend fun GetRetryMediaMessageStatus.executeOnSuccess(context: MessageSendContext) {
    TraceLogger.begin("GetRetryMediaMsgStep@44f6.execute\$2\$onSuccess\$1")
    // When nextStep is null the chain stops, and the trace still ends.
    nextStep?.execute(context)
    TraceLogger.end("GetRetryMediaMsgStep@44f6.execute\$2\$onSuccess\$1")
}
