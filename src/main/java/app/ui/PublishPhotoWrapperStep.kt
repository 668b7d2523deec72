/*
 * Resumes a photo publish from parameters stashed in the shared publishParams map. canHandle
 * admits a message only when its 180002 local-cache value is a key in that map. execute then
 * removes that entry, builds a PublishPhotoStep from it, passes on this step's nextStep and runs
 * it with a new state. Each entry is used once.
 */
package app.ui

class PublishPhotoWrapperStep(
    private val publishSteps: PublishSteps
) : AbstractPublishStep() {

    override suspend fun execute(initialState: BaseState) {
        GroupShotLogger.logInfo("PublishPhotoWrapperStep", "start execute PublishPhotoWrapperStep")
        val item = initialState.message?.getLocalCache(180002)
            ?: throw PipelineException("photo publishId not found, ABORT")

        val ret = publishParams[item]
        if (ret == null) {
            publishParams.remove(item)
            throw PipelineException("photo publishParams not found, ABORT")
        } else {
            val publishPhotoStep = PublishPhotoStep(
                ret.sessionId,
                ret.fileMd5,
                ret.thumbnailPath,
                ret.vid,
                ret.sendRequest,
                ret.sendResult,
                ret.sendOptions,
                publishSteps
            )
            // Set before execute so the inner step goes on to the same next step this wrapper
            // would have.
            publishPhotoStep.nextStep = nextStep

            publishParams.remove(item)
            val initialNextState = RequestState(0)
            initialNextState.message = initialState.message
            initialNextState.context = initialState.context
            publishPhotoStep.execute(initialNextState)
        }
    }

    /**
     * All clauses must hold; a null 180001 flag or a missing is_fast_send value still passes.
     */
    override fun canHandle(params: SinglePipelineParams): Boolean {
        return (params.msgSource.msgType == 1802
                && params.msgSource.getDeepLocalCache(180001) != true
                && publishParams.keys.contains(params.msgSource.getDeepLocalCache(180002))
                && params.msgSource.localExt?.get("is_fast_send") != "1")
    }

    companion object {
        val publishParams: MutableMap<String, ShortVideoPublishParams> = mutableMapOf()
    }
}
