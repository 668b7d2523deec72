/*
 * Retries publishing a photo message by looking up its saved publish parameters and delegating to
 * a new RetryPublishPhotoStep2. The parameters sit in the shared companion map pendingParams,
 * keyed by the publish id in local cache 180002. accepts admits only messages whose id is already
 * in that map. Once the id is found, process removes its entry on every branch, aborts included,
 * so each saved set is used at most once.
 */
package app.ui

class RetryPublishPhotoStep(
    private val publishSteps: PublishSteps
) : AbstractPublishStep() {

    override suspend fun process(msg: Message3) {
        logDebug("RetryPublishPhotoWrapperStep", "start execute RetryPublishPhotoWrapperStep")
        msg.message?.getLocalCache(180002)?.let { publishId ->
            val publishParams = pendingParams[publishId]
            // Each abort removes the entry before throwing, so a failed retry cannot be matched by
            // accepts again.
            if (publishParams == null) {
                (pendingParams as MutableMap<String, PublishParamsAlt>).remove(publishId)
                throw UnknownErrorException("photo publishParams not found, ABORT")
            }
            val message = msg.message
            if (message == null) {
                (pendingParams as MutableMap<String, PublishParamsAlt>).remove(publishId)
                throw UnknownErrorException("message not found, ABORT")
            }
            val attachment = message.attachments?.firstOrNull { it.index == 0 }
            if (attachment == null) {
                (pendingParams as MutableMap<String, PublishParamsAlt>).remove(publishId)
                throw UnknownErrorException("local attachment not found, ABORT")
            }
            val newStep = RetryPublishPhotoStep2(
                message = message,
                publishMedia = attachment,
                sendConfig = publishParams.sendConfig,
                request = publishParams.request,
                publishSteps = publishSteps,
                fromDraft = publishParams.fromDraft
            )
            // The delegate takes over this step's successor, so the pipeline continues after it as
            // if this step had run.
            newStep.next = next

            (pendingParams as MutableMap<String, PublishParamsAlt>).remove(publishId)
            // The original message and state are copied into a new DefaultMessage3(0) instead of
            // reusing msg.
            val newMsg: Message3 = DefaultMessage3(0)
            newMsg.message = message
            newMsg.state = msg.state
            newStep.process(newMsg)
        } ?: throw UnknownErrorException("photo publishId not found, ABORT")
    }

    override fun accepts(params: SinglePipelineParams): Boolean {
        // Requires an ExistingMsgSource of type 1802 whose cache 180001 is exactly true. The first
        // attachment (index 0) must also be missing or not yet UPLOADED. For example, an already
        // uploaded attachment returns false even when parameters are pending.
        val msg = (params.msgSource as? ExistingMsgSource)?.message
        if (msg?.msgType != 1802
            || msg.getLocalCache(180001) != true) {
            return false
        }
        return pendingParams.keys.contains(msg.getLocalCache(180002)) &&
                msg.attachments?.firstOrNull { it.index == 0 }
                    .let { it == null || it.uploadState != UploadState.UPLOADED.state }
    }

    companion object {
        /**
         * Shared by all instances. The process methods cast it to MutableMap to remove entries.
         */
        val pendingParams: Map<String, PublishParamsAlt> = LinkedHashMap()
    }

}
