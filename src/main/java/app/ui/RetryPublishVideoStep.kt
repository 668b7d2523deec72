/*
 * Retries publishing a video message by looking up its saved publish parameters and delegating to
 * a new RetryPublishVideoStep2. The parameters sit in the shared companion map pendingParams,
 * keyed by the publish id in local cache 180002. Once the id is found, the entry is removed on
 * every branch, so each saved set is used at most once. This step mirrors the photo retry, except
 * that it takes type 1803 and PublishParamsV2, and a missing attachment ends it quietly.
 */
package app.ui

class RetryPublishVideoStep(
    private val publishSteps: PublishStepsV2
) : AbstractPublishStep() {

    override suspend fun process(msg: Message3) {
        logDebug("RetryPublishVideoWrapperStep", "start execute RetryPublishVideoWrapperStep")
        msg.message?.getLocalCache(180002)?.let { publishId ->
            val publishParams = pendingParams[publishId]
            // Missing parameters or a missing message still throw, after the entry has been
            // removed.
            if (publishParams == null) {
                (pendingParams as MutableMap<String, PublishParamsV2>).remove(publishId)
                throw UnknownErrorException("publishParams not found, ABORT")
            }
            val message = msg.message
            if (message == null) {
                (pendingParams as MutableMap<String, PublishParamsV2>).remove(publishId)
                throw UnknownErrorException("message not found, ABORT")
            }
            val attachment = message.attachments?.firstOrNull { it.index == 0 }
            // Unlike the other aborts, this one only logs and returns. The pipeline then stops
            // here without an exception, and no later step runs.
            if (attachment == null) {
                logInfo("im-media-sending-step", "local attachment not found, ABORT")
                (pendingParams as MutableMap<String, PublishParamsV2>).remove(publishId)
                return
            }
            val newStep = RetryPublishVideoStep2(
                message = message,
                publishMedia = attachment,
                sendConfig = publishParams.sendConfig,
                request = publishParams.request,
                publishSteps = publishSteps,
                fromDraft = publishParams.fromDraft
            )
            // The delegate takes over this step's successor, so the pipeline continues after it.
            newStep.next = next

            (pendingParams as MutableMap<String, PublishParamsV2>).remove(publishId)
            // The message and state are copied into a new DefaultMessage3(0) for the delegate.
            val newMsg: Message3 = DefaultMessage3(0)
            newMsg.message = message
            newMsg.state = msg.state
            newStep.process(newMsg)
        } ?: throw UnknownErrorException("video publishParams not found, ABORT")
    }

    override fun accepts(params: SinglePipelineParams): Boolean {
        // Requires an ExistingMsgSource of type 1803 whose cache 180001 is exactly true, and a
        // publish id present in pendingParams. The first attachment must also be missing or not
        // yet UPLOADED.
        val msg = (params.msgSource as? ExistingMsgSource)?.message
        if (msg?.msgType != 1803
            || msg.getLocalCache(180001) != true) {
            return false
        }
        return pendingParams.keys.contains(msg.getLocalCache(180002)) &&
                msg.attachments?.firstOrNull { it.index == 0 }
                    .let { it == null || it.uploadState != UploadState.UPLOADED.state }
    }

    companion object {
        /**
         * Shared by all instances. The process method casts it to MutableMap to remove entries.
         */
        val pendingParams: Map<String, PublishParamsV2> = LinkedHashMap()
    }

}
