package app.ui

/**
 * Runs the next step once the media message has been created.
 */
suspend fun CreatePreMediaMsgStatus.executeOnSuccess(context: MessageSendContext) {
    TraceLogger.begin("CreateNewMediaMsgStep@9123.execute\$3\$onSuccess\$1")
    // A null nextStep ends the chain here, and the trace still closes.
    nextStep?.execute(context)
    TraceLogger.end("CreateNewMediaMsgStep@9123.execute\$3\$onSuccess\$1")
}
