package app.ui

/**
 * Runs the next step once the video has been uploaded and published.
 */
suspend fun PublishVideoStatus.publishWithUploadOnSuccess(context: MessageSendContext) {
    TraceLogger.begin("PublishVideoWithUploadStep@2cb.execute\$2\$3\$onSuccess\$2")
    // With no nextStep the chain finishes here, and the trace still closes.
    nextStep?.execute(context)
    TraceLogger.end("PublishVideoWithUploadStep@2cb.execute\$2\$3\$onSuccess\$2")
}
