package app.ui

/**
 * Runs the next step once the video has been republished.
 */
suspend fun RetryPublishVideoStatus.executeOnSuccess(context: MessageSendContext) {
    TraceLogger.begin("RetryPublishVideoStep@ca2.execute\$2\$1\$onSuccess\$2")
    // A null nextStep ends the chain, and the trace end still runs.
    nextStep?.execute(context)
    TraceLogger.end("RetryPublishVideoStep@ca2.execute\$2\$1\$onSuccess\$2")
}
