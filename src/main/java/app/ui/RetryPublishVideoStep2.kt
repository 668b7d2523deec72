/*
 * Retries a video send. execute checks for a RequestState, reads file info for the attachment's
 * local path with VEUtils, and packs it with the cover path and ext flags into a
 * VideoCardTemplateAndAttachmentWrapper. The wrapper is submitted with sendPublishMessage. A
 * TextCardCallback passed to cancelPublish under the same uuid runs publishStep on success and
 * replaces the wrapper on each progress event. Nothing happens if the publish service is not
 * available.
 */
package app.ui

import com.ss.android.ugc.aweme.creation.publish.IMediaPublishManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.vesdk.VEUtils

class RetryPublishVideoStep2(
    private val message: ChatMessage,
    private val attachment: Attachment,
    private val monitorInitParams: SendMessageMonitorInitParams,
    private val sendConfig: Conversation,
    private val publishStep: PublishStepsV2,
    private val fromDraft: Boolean,
) : AbstractPublishStep() {
    override suspend fun execute(initialState: BaseState) {
        GroupShotLogger.logInfo("im-media-sending-step", "start execute RetryPublishVideoStep")
        if (initialState !is RequestState) {
            throw PipelineException("invalid media intermediates, ABORT")
        }

        // A missing local path ends the step quietly, without an exception.
        val path = attachment.localPath ?: return
        val coverPath =
            message.attachments.firstOrNull { it.index == 1 }?.localPath ?: ""
        val isFromMainPost = attachment.ext["key_is_from_main_post"] == "1"
        // Like isFromMainPost, this is set only by an exact "1" in ext.
        val skipExtractVideoCover = attachment.ext["key_skip_extract_video_cover"] == "1"
        val veVideoFileInfo = VEUtils.getVideoFileInfo(path)
        var videoParams = VideoCardTemplateAndAttachmentWrapper(
            localPath = path,
            localThumbnailPath = coverPath,
            videoWidth = attachment.originalWidth,
            videoHeight = attachment.originalHeight,
            fileSize = attachment.length,
            videoFileInfo = veVideoFileInfo,
            isFromMainPost = isFromMainPost,
            skipExtractVideoCover = skipExtractVideoCover
        )

        val publishMgr = pluggableSpiForReal(IMediaPublishManager::class.java)
        publishMgr?.let {
            it.sendPublishMessage(
                message.uuid,
                videoParams,
                fromDraft,
                emptyMap()
            )

            it.cancelPublish(object : TextCardCallback {
                override fun onFail() {
                    // normal flow, ignore
                }

                override fun onSuccess(message: ChatMessage?) {
                    // If the callback's message is null, return leaves onSuccess and the pipeline
                    // is not run.
                    publishStep.execute(
                        SinglePipelineParams(
                            message = message ?: return
                        )
                    )
                }

                override fun onProgressChange(msgUuid: String?, it: TypedResultBase<*, *>) {
                    // videoParams is a var, so each progress update builds on the placeholder left
                    // by the previous one.
                    videoParams = it.updatePlaceHolder<VideoCardTemplateAndAttachmentWrapper, Any>(videoParams)
                }
            }, message.uuid)
        }
    }
}
