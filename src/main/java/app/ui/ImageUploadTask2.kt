/*
 * Runs one image-upload task: it records or restores its input, resets state on retry, reports
 * start, then fetches an upload auth config and uploads each resolved local image path. The task's
 * shared taskInfo record is rewritten through updateTaskInfo at each step (stored param, STARTED,
 * FINISHED), and every return path sets endTime so costTime is the run's duration. The
 * callback-based uploader is bridged into the suspend flow by uploadImages. IOException during
 * config fetch or upload becomes a FAILED output with code 7007 rather than propagating.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.publish.model.AIGCAvatarAuthConfig
import com.ss.android.ugc.aweme.tools.AVApi
import com.ss.android.ugc.aweme.uploader.retrofit.UploaderRetrofitService
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class ImageUploadTask2 : CreationAsyncTask<TaskInput, ImageUploadTaskOutput>() {

    /**
     * Both timestamps are rewritten on each run; costTime is endTime minus startTime, set just
     * before every return.
     */
    var startTime = 0L
    var endTime = 0L
    override val taskTypeName: String = TaskType7.IMAGE_UPLOAD.typeName
    override val taskType: String = TaskType8.UPLOAD.type
    /**
     * Scope for fire-and-forget work on the IO dispatcher, used here only for the progress update.
     */
    val uploadScope = CoroutineScopeFactory2.create(CoroutineDispatchers.io + JobFactory.create())

    override suspend fun runTask(input: TaskInput): ImageUploadTaskOutput {
        startTime = System.currentTimeMillis()
        super.runTask(input)
        if (input is ImageUploadTaskInput) {
            updateTaskInfo(taskInfo.copy(param = GsonUtils4.toJson(input).orEmpty()))
        } else if (input is RetryTaskInput ||
            (input is RestoreTaskInput && !ABManager.getInstance().getBooleanValue(31744, "aigc_image_upload_restore_enable", true, true))
        ) {
            // Retried or restored tasks start again from the default state
            val createTime = Date().time
            updateTaskInfo(
                taskInfo.copy(
                    step = "DEFAULT",
                    failType = "DEFAULT",
                    progress = 0,
                    createTime = createTime,
                    logExtra = taskInfo.logExtra.copy(errorCode = 0, errorMsg = null)
                )
            )
        }
        // Retry and restore inputs are not ImageUploadTaskInput, so the input is parsed back from
        // the stored param; a null parse result makes every later field null.
        val safeInput = input as? ImageUploadTaskInput
            ?: GsonUtils4.parseJson(taskInfo.param, ImageUploadTaskInput::class.java)
        val uploadSource = safeInput?.source
        val parentTaskInput = safeInput?.commonParentTaskInput
        // Only these two sources with a non-empty joined recommendIds mark the task as an AIGC
        // image.
        if (parentTaskInput != null && (uploadSource == Source.EDITOR_PRO_AIGC_T2V || uploadSource == Source.EDIT_AI_PLAYGROUND)) {
            val recommendIds = parentTaskInput.recommendIds
            if (recommendIds != null && !ListUtils17.join(recommendIds).isNullOrEmpty()) {
                isAigcImage = true
            }
        }
        reportStarted(safeInput)
        val uriStrings = safeInput?.imageUriList
        val joinedUriStr = uriStrings?.let { ListUtils17.join(it) }
        logInfo("imageUri: $joinedUriStr")
        // A null URI list or a null or empty joined string counts as no image.
        if (uriStrings == null || joinedUriStr.isNullOrEmpty()) {
            if (uploadSource == Source.EDITOR_PRO_AIGC_T2V || uploadSource == Source.EDIT_AI_PLAYGROUND || uploadSource == Source.EDITOR_PRO_AIGC_T2I) {
                // These sources may run without any image
                updateTaskInfo(taskInfo.copy(step = "FINISHED"))
                reportFinish(true)
                endTime = System.currentTimeMillis()
                return ImageUploadTaskOutput(status = "FINISHED", imageXIds = emptyList(), costTime = endTime - startTime)
            }
            logError("imageUri null")
            reportError(7006, "imageUri null", null, null)
            endTime = System.currentTimeMillis()
            return ImageUploadTaskOutput(status = "FAILED", errorCode = 7006, costTime = endTime - startTime)
        }
        // Each URI is resolved to a local path separately; imagePath below comes from the joined
        // string and is only echoed in outputs.
        val localPaths = uriStrings.map { UriResolver.resolve(AppContextHolder20.getContext(), UriUtils6.parse(it)) }
        val imagePath = UriUtils6.toLocalPath(ListUtils17.join(uriStrings), null) ?: ""
        logInfo("imageLocalPath: $localPaths")
        return try {
            val config = fetchAuthConfig()
            // A null config comes from fetchAuthConfig's login gate or from a response without
            // aigcAvatarAuthConfig.
            if (config == null) {
                logError("upload config null")
                reportError(7007, "upload config null", null, null)
                endTime = System.currentTimeMillis()
                ImageUploadTaskOutput(status = "FAILED", errorCode = 7007, imageLocalPath = imagePath, costTime = endTime - startTime)
            } else {
                // Launched without waiting, so the 50% progress update runs alongside the upload.
                uploadScope.launch { updateTaskProgress(50) }
                ToolsLog.debug(LogConfig2.logTag, "ImageUploadTask", "uploadConfig=$config, next upload image")
                val uploadResult = uploadImages(localPaths, config)
                val uploadImageXIds = uploadResult.imageXIdList
                ToolsLog.debug(LogConfig2.logTag, "ImageUploadTask", "upload image xid: $uploadImageXIds")
                logInfo("imageXId: $uploadImageXIds")
                // Success needs at least one id and no empty id; a single empty string fails the
                // whole task.
                if (uploadImageXIds.isNotEmpty() && uploadImageXIds.none { it.isEmpty() }) {
                    updateTaskInfo(taskInfo.copy(step = "FINISHED"))
                    reportFinish(true)
                    endTime = System.currentTimeMillis()
                    ImageUploadTaskOutput(status = "FINISHED", imageXIds = uploadImageXIds, imageLocalPath = imagePath, costTime = endTime - startTime)
                } else {
                    logError("imageXId null")
                    // onFailure supplies no errorCode, so failures from the uploader fall back to
                    // 7008 with the uploader's message.
                    val errCode = uploadResult.errorCode?.toInt() ?: 7008
                    val errMsg = uploadResult.errorMsg ?: "imageXId null"
                    reportError(errCode, errMsg, null, null)
                    endTime = System.currentTimeMillis()
                    // Code and message are read back from taskInfo, not from errCode and errMsg
                    // above.
                    ImageUploadTaskOutput(status = "FAILED", errorCode = taskInfo.errorCode, errorMsg = taskInfo.errorMsg, imageLocalPath = imagePath, costTime = endTime - startTime)
                }
            }
        } catch (e: IOException) {
            logError("ImageUploadTask catch error=$e")
            reportError(7007, "ImageUploadTask catch error=${e.message}", null, null)
            endTime = System.currentTimeMillis()
            ImageUploadTaskOutput(status = "FAILED", errorCode = 7007, imageLocalPath = imagePath, costTime = endTime - startTime)
        }
    }

    suspend fun reportStarted(input: ImageUploadTaskInput?) {
        val uploadSource = input?.source
        val resId = input?.commonParentTaskInput?.resourceId ?: ""
        val logExtra = taskInfo.logExtra
        // An existing creationId wins; otherwise the parent input's creationId is used, or an
        // empty string if that is missing.
        val originId = if (taskInfo.creationId.isEmpty()) input?.commonParentTaskInput?.creationId ?: "" else taskInfo.creationId
        updateTaskInfo(
            taskInfo.copy(step = "STARTED", source = uploadSource, resourceId = resId, logExtra = logExtra.copy(originalCreationId = originId))
        )
        reportStart()
    }

    suspend fun fetchAuthConfig(): AIGCAvatarAuthConfig? {
        // When the gate is on and the user is not logged in, no request is made and the caller
        // reports 7007.
        if (TrimFeatureGate.isEnabled() && ServiceLocator30.getInstance().accountService.isLogin.not()) {
            return null
        }
        val service = ServiceLocator30.getInstance().networkService.createRetrofit(
            ServiceManager.get().getService(AVApi::class.java).apiUrl,
            true,
            UploaderRetrofitService::class.java
        )
        // The auth key is always requested with the fixed purpose "aigc_avatar".
        val params = mapOf("purpose" to "aigc_avatar")
        return service.getUploadAuthKey(params).aigcAvatarAuthConfig
    }

    /**
     * Suspends until the uploader calls back, turning its callbacks into a single UploadResult2.
     */
    suspend fun uploadImages(imageUriStrings: List<String>, authConfig: AIGCAvatarAuthConfig): UploadResult2 = suspendCoroutine { cont ->
        val uploader = ImageUploadClient(authConfig)
        // Ids are appended in the order onSuccess callbacks arrive.
        val xIds = mutableListOf<String>()
        uploader.prepareImages(imageUriStrings.size, imageUriStrings.toTypedArray())
        uploader.setCallback(object : ImageUploadCallback {
            override fun onSuccess(ticket: String, xId: String, index: Int) {
                xIds.add(xId)
                // Resumes only on the callback for the last index; with three images that is index
                // 2, carrying every id collected so far.
                if (index == imageUriStrings.size - 1) {
                    cont.resume(UploadResult2(imageXIdList = xIds, errorCode = null, errorMsg = null))
                }
            }

            override fun onFailure(error: String) {
                // Any failure yields an empty id list, which runTask treats as a failed upload.
                cont.resume(UploadResult2(imageXIdList = emptyList(), errorCode = null, errorMsg = error))
            }

            override fun onProgress(index: Int, progress: Int) {
                ToolsLog.debug(LogConfig2.logTag, "ImageUploadTask", "onProgress index=$index, progress=$progress")
            }
        })
        // The callback is registered before start so no event is missed.
        uploader.start()
    }
}
