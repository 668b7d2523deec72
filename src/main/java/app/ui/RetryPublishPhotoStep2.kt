/*
 * Retries a photo send through the IMediaPublishManager service. execute requires a RequestState
 * and wraps the attachment's path, size, dimensions and main-post flag in a PictureCardWrapper. It
 * calls publishVideo for the message's uuid, then hands cancelPublish a TextCardCallback under the
 * same uuid. Only onSuccess moves the flow on, by running publishSteps with the returned message.
 */
package app.ui

import com.ss.android.ugc.aweme.creation.publish.IMediaPublishManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal

class RetryPublishPhotoStep2(
    private val message: ChatMessage,
    private val attachment: Attachment,
    private val monitorInitParams: SendMessageMonitorInitParams,
    private val sendConfig: Conversation,
    private val publishSteps: PublishSteps,
    private val fromDraft: Boolean,
) : AbstractPublishStep() {
    override suspend fun execute(initialState: BaseState) {
        GroupShotLogger.logInfo("im-media-sending-step", "start execute RetryPublishPhotoStep")
        if (initialState !is RequestState) {
            throw PipelineException("invalid media intermediates, ABORT")
        }
        // True only when the ext value is exactly "1"; a missing key gives false.
        val isFromMainPost = attachment.ext["key_is_from_main_post"] == "1"
        var imgWrapper = PictureCardWrapper(
            localPath = attachment.localPath,
            width = attachment.originalWidth,
            height = attachment.originalHeight,
            size = attachment.length,
            isFromMainPost = isFromMainPost,
        )

        val publishMgr = pluggableSpiForReal(IMediaPublishManager::class.java)
        // If the service lookup returns null, nothing is published and execute returns without
        // error.
        publishMgr?.let {
            it.publishVideo(
                message.uuid,
                imgWrapper.localPath,
                imgWrapper.isFromMainPost,
                MediaScene.PRIVATE_MEDIA.scene,
                true,
                false,
                fromDraft,
                emptyMap(),
            ) {
                // This lambda stores the retried message on the incoming state whenever
                // publishVideo invokes it.
                initialState.message = message
            }

            it.cancelPublish(
                object : TextCardCallback {
                    override fun onFail() {
                        // normal flow, ignore
                    }

                    override fun onSuccess(message: ChatMessage?) {
                        publishSteps.execute(RequestState(message = message))
                    }

                    override fun onProgressChange(
                        msgUuid: String?,
                        it: TypedResultBase<*, *>,
                    ) {
                        // imgWrapper is a var, so each progress update keeps the latest
                        // placeholder for the next call.
                        imgWrapper = it.updatePlaceHolder<PictureCardWrapper, Any>(imgWrapper)
                    }
                },
                message.uuid
            )
        }
    }
}
