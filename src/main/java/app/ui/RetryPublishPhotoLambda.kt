/*
 * Retry counterpart of the photo publish hand-off: when a next step exists, it records both
 * publish results and tags the message's media task id with its uuid before passing the same
 * payload on.
 */
package app.ui

suspend fun retryPublishPhotoLambda(step: RetryPublishPhotoStep, payload: MessagePayload, videoResult: VideoPublishResult, publishResult: PublishResult) {
    TraceSection.begin("RetryPublishPhotoStep@e796.execute\$2\$1\$1")
    val mStep = step.nextStep
    if (mStep != null) {
        // The cast throws ClassCastException if the payload is some other MessagePayload type, and
        // it is reached only when a next step exists.
        val holder = payload as SendStateHolder
        holder.videoPublishResult = videoResult
        val mMessage = holder.message
        if (mMessage != null) {
            mMessage.ext.put("a:media_task_id", mMessage.uuid)
        }
        holder.publishResult = publishResult
        mStep.execute(payload)
    }
    TraceSection.end("RetryPublishPhotoStep@e796.execute\$2\$1\$1")
}
