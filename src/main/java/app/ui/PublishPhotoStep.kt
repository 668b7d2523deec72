/*
 * Starts the upload of one photo for a send request through the IMediaPublishManager service: it
 * picks an upload scene, tags the performance monitor and wires PhotoStepCallback to report
 * failures. Album photos go through publishVideo, monitored under the message uuid. Recorded
 * photos need editContext, go through uploadMedia and are monitored under its creationId. Both
 * paths then call cancelPublish: first with the creationId key when prepublish is enabled, then
 * with the message uuid.
 */
package app.ui

import com.ss.android.ugc.aweme.creation.publish.IMediaPublishManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.performance.MediaUploadPerformanceMonitor
import com.ss.android.ugc.aweme.services.dm.DMPath
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext

/**
 *  图片发布分为[PublishPhotoStep.fromRecord]和非[PublishPhotoStep.fromRecord]两种。
 **/
class PublishPhotoStep(val albumPath: String?,
                       val fromRecord: Boolean,
                       val params: kotlin.collections.Map<String, String>,
                       val editContext: BaseShortVideoContext?,
                       val session: Conversation,
                       var publishData: PictureCardWrapper,
                       val monitorParams: SendMessageMonitorInitParams,
                       val stepCallbacks: PublishSteps) : AbstractPublishStep() {

    override suspend fun execute(state: RequestState) {
        GroupShotLogger.logDebug("PublishPhotoStep", "start execute PublishPhotoStep")
        // Only an InitializationState is accepted; any other state aborts with PipelineException.
        if (state !is InitializationState) throw PipelineException("invalid media intermediates, ABORT")

        // The checks run in order, so an album path wins over everything else; for example,
        // albumPath null, isFromMainPost false and fromRecord true yield DM_RECORD.
        val scene = when {
            albumPath != null -> UploadScene.SYSTEM_ALBUM
            publishData.isFromMainPost -> UploadScene.MAIN_RECORD
            fromRecord -> UploadScene.DM_RECORD
            else -> UploadScene.DM_ALBUM
        }


        // When the service lookup yields null, the whole block is skipped and execute returns
        // without uploading or cancelling anything.
        pluggableSpiForReal(IMediaPublishManager::class.java)?.apply {
            // A request without a message uses an empty uuid, and that also skips setting
            // media_task_id below.
            val uuid = state.message?.uuid ?: ""
            if (!fromRecord) {
                GroupShotLogger.logDebug("PublishPhotoStep", "not from record")
                MediaUploadPerformanceMonitor.get(uuid).setScene(scene)
                publishVideo(uuid, publishData.localPath, publishData.isFromMainPost, MediaScene.PRIVATE_MEDIA.scene, true, false, false, params) { published, response ->
                    if (!published) {
                        PhotoStepCallback(this@PublishPhotoStep, state).onUploadFailed(response)
                    }
                }
                // This tracking runs right after publishVideo is called, not from inside its
                // completion lambda.
                val ticket = params["pre_stage_track_uuid"]
                if (!ticket.isNullOrEmpty()) {
                    if (uuid.isNotEmpty()) {
                        TrackRegistry.get(ticket).trackParams["media_task_id"] = uuid
                    }
                    TrackRegistry.get(ticket).finish()
                }
            } else {
                if (editContext == null) {
                    GroupShotLogger.logInfo("PublishPhotoStep", "invalid publish data")
                    // apply is inline, so this return leaves execute itself and skips both
                    // cancelPublish calls.
                    return
                }
                GroupShotLogger.logDebug("PublishPhotoStep", "editModel != null")
                MediaUploadPerformanceMonitor.get(editContext.creationId).setScene(scene)
                DMPath(editContext.creationId).genCreativeMsgResourceDirPath(uuid, true)

                editContext.let {
                    uploadMedia(uuid, it, params) { uploadIsSuccess, response ->
                        if (!uploadIsSuccess) {
                            PhotoStepCallback(this@PublishPhotoStep, state).onUploadFailed(response)
                        }
                    }
                }
            }
            if (ConfigFlags.prepublishEnabled) {
                // In the album path editContext may be null, and then the key falls back to an
                // empty string.
                cancelPublish(PhotoStepNoopCallback(this@PublishPhotoStep, state), editContext?.creationId.orEmpty())
            }
            cancelPublish(PhotoStepCallback(this@PublishPhotoStep, state), uuid)
        }
    }
}
