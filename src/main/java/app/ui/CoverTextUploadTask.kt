/*
 * Uploads one cover-text image as a publish task. start reads the upload auth key and edit model
 * from the task context, then asks the abstract hooks whether to upload and which file to send. It
 * picks an upload config and hands off to uploadCover, which builds the uploader and attaches a
 * listener. Every outcome goes through callback: completeOrRetryPlaceholder finishes with a
 * result, while reportError either cancels and finishes so another attempt can run, or fails with
 * the error code. Both helpers dereference callback, so they rely on start having stored it first.
 */
package app.ui

import com.ss.android.ugc.aweme.publish.model.UploadAuthKeyConfig
import com.ss.android.ugc.aweme.publish.model.UploadImageConfig
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.uploader.factory.AbstractImageUploader

/**
 * 描述基类上传任务，负责上传文件
 */
abstract class CoverTextUploadTask : PublishTask2() {
    override fun getTaskType(): TaskType10 = TaskType10.COVER_TEXT_UPLOAD

    /**
     * Set in start; completeOrRetryPlaceholder and reportError read it, so neither should be
     * called before start.
     */
    var callback: TaskCallback3? = null
    var editModel: VideoPublishEditModel? = null

    abstract fun configureUploader(
        uploader: AbstractImageUploader,
        uploadConfig: UploadImageConfig,
        editModel: VideoPublishEditModel?
    )

    abstract fun shouldUploadCover(editModel: VideoPublishEditModel?): Boolean
    abstract fun getCoverTextPath(editModel: VideoPublishEditModel?): String

    override fun start(taskContext: TaskContext3, taskCallback: TaskCallback3) {

        // The first AuthKeyResult in the context supplies the upload configs. If it is missing,
        // start throws before editModel or callback is stored.
        val authKeyConfig = (taskContext.items
            .filterIsInstance<AuthKeyResult>()
            .firstOrNull()
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.story.AuthKeyResult"))
            .value as UploadAuthKeyConfig

        editModel = (taskContext.items.filterIsInstance<EditModelContainer>().firstOrNull()
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.EditModelContainer"))
            .editModel
        callback = taskCallback

        try {
            ToolsManager.publishService.duetStickerUploader.uploadAllStickerPath {
                this@CoverTextUploadTask
            }
        } catch (e: RestartException) {
            reportError(UploadFailure(null, e).apply {
                errorCode = -88888888
            })
        }

        // A cover that is not wanted, or an empty path below, counts as a successful final
        // completion with a null result rather than an error.
        if (!shouldUploadCover(editModel)) {
            completeOrRetryPlaceholder(null, true)
            return
        }

        val coverTextPath = getCoverTextPath(editModel)
        if (coverTextPath.isEmpty()) {
            completeOrRetryPlaceholder(null, true)
            return
        }

        // Photo creation mode uses the photo-mode config; other modes prefer imgConfig and fall
        // back to frameUploadConfig. If the chosen value is null, the task reports code -236 and
        // nothing is uploaded.
        val uploadConfig = if (PublishEditHelper3.isPhotoCreationMode(editModel)) {
            authKeyConfig.photoModeUploadConfig
        } else {
            authKeyConfig.imgConfig ?: authKeyConfig.frameUploadConfig
        }

        if (uploadConfig == null) {
            reportError(UploadFailure(null, null).apply {
                errorCode = -236
            })
            return
        }

        taskCallback.emit(TaskLog("CoverUploadTask", "ready to upload cover text image, file path=$coverTextPath"), PublishScope.OUTER)

        // Exceptions from building or starting the uploader are reported with code -234; by then
        // uploadCover has already cancelled the uploader before rethrowing.
        try {
            uploadCover(editModel, coverTextPath, uploadConfig)
        } catch (e: Exception) {
            reportError(UploadFailure(null, e).apply {
                errorCode = -234
            })
        }
    }

    fun uploadCover(editModel: VideoPublishEditModel?, filePath: String, uploadConfig: UploadImageConfig) {
        // Photo creation mode uses ImageXUploader and every other mode uses PreheatImageUploader,
        // both built from the same config.
        val uploader = if (PublishEditHelper3.isPhotoCreationMode(editModel)) {
            ImageXUploader(uploadConfig)
        } else {
            PreheatImageUploader(uploadConfig)
        }
        try {
            // The listener is attached and the subclass hook applied before upload and start, so
            // the uploader is fully configured before it runs; the count 1 matches the single-path
            // array.
            uploader.setListener(CoverUploadListener(uploader, this, filePath, editModel))
            configureUploader(uploader, uploadConfig, editModel)
            uploader.upload(1, arrayOf(filePath))
            uploader.setActivityClass(ToolsManager.applicationService.activityClass)
            uploader.start()
        } catch (e: Exception) {
            uploader.cancel()
            throw e
        }
    }

    /**
     * If the attempt is not exactly RetryLimit and the mock_upload_cover_error_until_retry_max
     * setting reads true, the result is dropped and a code-less UploadFailure goes to reportError
     * instead; otherwise the result is completed with isFinal.
     */
    fun completeOrRetryPlaceholder(result: Any?, isFinal: Boolean) {
        callback?.let {
            if (it.attempt != RetryLimit.get() && SettingsManager2.getPrimaryProvider().getBooleanValue(
                    31744,
                    "mock_upload_cover_error_until_retry_max",
                    true,
                    false
                )) {
                reportError(UploadFailure(null, null))
                return
            }
        }

        callback!!.complete(result, isFinal)
    }

    fun reportError(fail: UploadFailure) {
        // Below RetryLimit the failure is not forwarded: the listener is cancelled and
        // finishAction runs, with its exceptions ignored. With a limit of 3, attempt 1 takes this
        // path, while attempt 3 calls fail with fail.errorCode.
        callback?.let {
            if (it.attempt < RetryLimit.get()) {
                it.listener.cancel(null)
                try {
                    it.finishAction.invoke()
                } catch (e: Exception) {
                }
                return
            }
        }

        callback!!.fail(fail.errorCode, fail)
    }
}
