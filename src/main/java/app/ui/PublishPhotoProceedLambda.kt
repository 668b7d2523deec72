/*
 * Moves a photo publish on to the next step. If that step exists, it stores both publish results
 * on the holder and tags the message with its own uuid as the media task id, then runs the step.
 */
package app.ui

suspend fun publishPhotoProceedLambda(step: PublishPhotoStep, holder: SendStateHolder, videoResult: VideoPublishResult, publishResult: PublishResult) {
    TraceSection.begin("PublishPhotoStep@44a1.proceedToNextStep\$1")
    val mStep = step.nextStep
    // With no next step, the results are never written to the holder and the message is left
    // untagged.
    if (mStep != null) {
        holder.videoPublishResult = videoResult
        val mMessage = holder.message
        if (mMessage != null) {
            mMessage.ext.put("a:media_task_id", mMessage.uuid)
        }
        holder.publishResult = publishResult
        mStep.execute(holder)
    }
    TraceSection.end("PublishPhotoStep@44a1.proceedToNextStep\$1")
}
