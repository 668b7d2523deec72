/*
 * Resumes a video publish for message types 1803 and 1818 from ShortVideoUploadParams stashed in
 * the shared publishParams map. canHandle accepts a message only if its 180002 local-cache value
 * is a key in that map. execute removes the entry, wraps it in a PublishStepContext with this
 * step's nextStep and runs it. Because the entry is removed before the run, a second pass with the
 * same key is rejected.
 */
package app.ui

class PublishVideoWrapperStep(
    private val publishSteps: PublishStepsV2
) : SendStep() {

    override suspend fun execute(initialState: BaseState) {
        GroupShotLogger.logInfo("PublishVideoWrapperStep", "start execute PublishVideoWrapperStep")
        val item = initialState.message?.getLocalCache(180002)
            ?: throw PipelineException("video publishId not found, ABORT")

        val ret = publishParams[item]
        if (ret == null) {
            publishParams.remove(item)
            throw PipelineException("video publishParams not found, ABORT")
        } else {
            val publishPhotoStep = PublishStepContext(
                ret.sessionId,
                ret.fileMd5,
                ret.thumbnailPath,
                ret.vid,
                ret.context,
                ret.sendRequest,
                ret.sendOptions,
                publishSteps
            )
            // Carried over so the wrapped step goes on to the same next step as this wrapper.
            publishPhotoStep.nextStep = nextStep

            publishParams.remove(item)
            // Only message and context are taken from the incoming state; nothing else from it is
            // set on the new state.
            val initialNextState = RequestState(0)
            initialNextState.message = initialState.message
            initialNextState.context = initialState.context
            publishPhotoStep.execute(initialNextState)
        }
    }

    override fun canHandle(params: SinglePipelineParams): Boolean {
        return (params.msgSource.msgType == 1803 || params.msgSource.msgType == 1818)
                && params.msgSource.getDeepLocalCache(180001) != true
                && publishParams.keys.contains(params.msgSource.getDeepLocalCache(180002))
                && params.msgSource.localExt?.get("is_fast_send") != "1"
    }

    companion object {
        val publishParams: MutableMap<String, ShortVideoUploadParams> = mutableMapOf()
    }
}
