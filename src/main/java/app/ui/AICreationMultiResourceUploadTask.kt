/*
 * Uploads an AI-creation task's local resources and returns remote results in the same order as
 * the input items. Items of type 2 go through a video uploader and items of type 3 through an
 * avatar-image uploader. runTask resolves the input, records task metadata with
 * recordInputFileInfo, then hands off to runResource, which starts both uploads at once on a
 * shared IO scope and awaits them one after the other. Each upload first fetches an auth config,
 * then wraps a callback-based uploader in suspendCancellableCoroutine, whose listener is given the
 * result map and the continuation. resultList is filled only on success and is read later by
 * getExtraParams for reporting.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskOutput
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.AVApi
import com.ss.android.ugc.aweme.uploader.retrofit.UploaderRetrofitService
import com.ss.bduploader.BDVideoUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import java.util.Date

class AICreationMultiResourceUploadTask :
    BaseAigcTask<TaskInput, ImageUploadTaskOutput>() {

    override val taskName: String
        get() = UploadType.AI_CREATION_MULTI_RESOURCE_UPLOAD.typeName

    override val taskType: String
        get() = TaskType.UPLOAD.type

    /**
     * Uploads and progress writes run as children of this scope's own Job, not of the caller's
     * coroutine. Cancelling the caller therefore stops only the await, not the work already
     * launched here.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * Stays null until runResource succeeds. It then holds one entry per type 2 or 3 item in input
     * order, with an empty string wherever no upload result was found.
     */
    private var resultList: List<String>? = null

    override suspend fun runTask(input: TaskInput): ImageUploadTaskOutput {
        super.runTask(input)
        // Typed input is used as is; otherwise task.param is parsed. If both are null, the task
        // fails with 7006 without recording task info or calling reportError.
        val inputData = (input as? ImageUploadTaskInput)
            ?: InputResolver.parse(task.param, ImageUploadTaskInput::class.java)
            ?: return ImageUploadTaskOutput(
                status = "FAILED",
                code = 7006,
                message = "upload input null",
                errorSource = ClientType.CLIENT_BUSINESS.value
            )
        // Runs before the emptiness check, so parentInput, the STARTED status and the log extras
        // are set even when the task then fails.
        recordInputFileInfo(inputData)
        // type 2 items go to the first upload, type 3 items to the second
        val filterResource =
            inputData.commonParentTaskInput?.inputItems?.filter { it.type == 2 }
                ?.map { it.value }
        val filterImage =
            inputData.commonParentTaskInput?.inputItems?.filter { it.type == 3 }
                ?.map { it.value }
        ToolsLog.info(
            AigcUploadMonitor.TAG,
            "ResourceUploadTask",
            "resourceList: " + inputData.commonParentTaskInput?.inputItems
        )
        // Fails when no item has type 2 or 3, for example when every item is type 1. The returned
        // code and message come from task, not from the literal 7006 passed to reportError.
        if (filterResource.isNullOrEmpty() && filterImage.isNullOrEmpty()) {
            ToolsLog.error(AigcUploadMonitor.TAG, "ResourceUploadTask", "resourceUri null")
            reportError(7006, "resourceUri null", task.logExtra.errorSource, null)
            return ImageUploadTaskOutput(
                status = "FAILED",
                code = task.errorCode,
                message = task.errorMsg,
                errorSource = task.logExtra.errorSource
            )
        }
        hasStarted = true
        try {
            // Only IOException and ClassCastException are turned into FAILED outputs here; any
            // other exception propagates to the caller.
            return runResource(inputData, filterResource, filterImage)
        } catch (e: IOException) {
            ToolsLog.error(
                AigcUploadMonitor.TAG,
                "ResourceUploadTask",
                "ResourceUploadTask catch IO error=$e"
            )
            val error =
                "ResourceUploadTask catch error=${e.message}"
            // The reported client type depends on the exception class, while the returned
            // errorSource always comes from task.logExtra.
            val clientType = if (e is TtnetException) {
                ClientType.CLIENT_SDK_TTNET
            } else {
                ClientType.CLIENT_NATIVE
            }.value
            reportError(7007, error, clientType, null)
            return ImageUploadTaskOutput(
                status = "FAILED",
                code = 7007,
                message = e.message.orEmpty(),
                errorSource = task.logExtra.errorSource
            )
        } catch (e: ClassCastException) {
            ToolsLog.error(
                AigcUploadMonitor.TAG,
                "ResourceUploadTask",
                "ResourceUploadTask catch cast error=$e"
            )
            val error =
                "ResourceUploadTask catch error=${e.message}"
            // Cast errors are always reported under the TTNET client type.
            reportError(7007, error, ClientType.CLIENT_SDK_TTNET.value, null)
            return ImageUploadTaskOutput(
                status = "FAILED",
                code = 7007,
                message = e.message.orEmpty(),
                errorSource = task.logExtra.errorSource
            )
        }
    }

    private suspend fun runResource(
        inputData: ImageUploadTaskInput,
        filterResource: List<String>?,
        filterImage: List<String>?
    ): ImageUploadTaskOutput {
        // Both deferreds are created before either is awaited, so the video and image uploads
        // overlap.
        val needResourceDeferred = if (!filterResource.isNullOrEmpty()) {
            scope.async { uploadTheaterVideos(filterResource = filterResource) }
        } else {
            null
        }
        val needImageDeferred = if (!filterImage.isNullOrEmpty()) {
            scope.async { uploadAvatarImages(filterImage = filterImage) }
        } else {
            null
        }
        // A missing deferred becomes (null, null), which passes the check. Failure means a
        // non-null output whose status is not FINISHED. On a video failure this returns before the
        // image deferred is awaited, so that upload keeps running in scope.
        val needResourceMap = needResourceDeferred?.await() ?: (null to null)
        if (needResourceMap.first?.status != "FINISHED" && needResourceMap.first != null) {
            reportError(
                needResourceMap.first!!.code,
                needResourceMap.first!!.message,
                needResourceMap.first!!.errorSource,
                null
            )
            return needResourceMap.first!!
        }
        val needImageMap = needImageDeferred?.await() ?: (null to null)
        if (needImageMap.first?.status != "FINISHED" && needImageMap.first != null) {
            reportError(
                needImageMap.first!!.code,
                needImageMap.first!!.message,
                needImageMap.first!!.errorSource,
                null
            )
            return needImageMap.first!!
        }
        // Only type 2 and 3 items are kept, and each is looked up by its original value in the
        // matching map. Example: items (2,a), (1,b), (3,c) give [video result for a, image result
        // for c].
        resultList =
            inputData.commonParentTaskInput?.inputItems?.filter { it.type == 3 || it.type == 2 }
                ?.map {
                    when (it.type) {
                        3 -> needImageMap.second?.get(it.value)
                        2 -> needResourceMap.second?.get(it.value)
                        else -> it.value
                    } ?: ""
                }
        // The FINISHED status is written before the success report.
        CreationAsyncTask.updateTaskInfoLocked(
            this,
            task.copy(status = "FINISHED")
        )
        reportMobResult(true)

        // Unlike resultList, this covers every item. A null type is looked up in the video map,
        // and other types pass their value through. For the same example it yields [video result
        // for a, b, image result for c].
        return ImageUploadTaskOutput(
            status = "FINISHED",
            resultList = inputData.commonParentTaskInput?.inputItems?.map {
                when (it.type) {
                    3 -> needImageMap.second?.get(it.value)
                    2, null -> needResourceMap.second?.get(it.value)
                    else -> it.value
                } ?: ""
            }
        )
    }

    /**
     * Writes STARTED, source, resourceId, createdAt, creationId and entranceScene into the task.
     * It then computes size and type for the log extras. Missing parent fields become empty
     * strings.
     */
    private suspend fun recordInputFileInfo(inputData: ImageUploadTaskInput) {
        CreationAsyncTask.updateTaskInfoLocked(
            this,
            task.copy(
                status = "STARTED",
                source = inputData.source,
                resourceId = inputData.commonParentTaskInput?.resourceId ?: "",
                createdAt = Date().time,
                logExtra = task.logExtra.copy(
                    creationId = inputData.creationId,
                    entranceScene = inputData.commonParentTaskInput?.entranceScene ?: ""
                )
            )
        )
        // Kept so that getExtraParams can list the original values later.
        parentInput = inputData.commonParentTaskInput
        val resourceItems = parentInput?.inputItems?.filter { it.type == 2 || it.type == 3 }
        // Each type 2 or 3 item's FileUtils size is divided by 1024 and summed as a Float, then
        // truncated by toLong. Example: two items of 1536 give 1.5 + 1.5 = 3.0, stored as 3. No
        // items give 0.
        val totalFileSize = resourceItems
            ?.fold(0f) { sum, item ->
                sum + FileUtils.getSize(item.value) / (1024f)
            } ?: 0f
        task.logExtra.inputFileSize = totalFileSize.toLong()
        // The file type comes only from the first type 2 or 3 item; a null type is stored as an
        // empty string.
        val firstItem = resourceItems?.firstOrNull()
        firstItem?.value?.let {
            task.logExtra.inputFileType = UriUtils.getFileType(it, null) ?: ""
        }

        // Runs after size and type are written into logExtra.
        reportStartAsync()

    }

    /**
     * primaryId lists the original values of type 2 and 3 items, and extraId is resultList. Both
     * come from the same filter over the same item list, so they align index by index. extraId is
     * null until an upload succeeds.
     */
    override fun getExtraParams(): ExtraJsonProvider {
        return UploadInfo(
            inputFileSize = task.logExtra.inputFileSize, inputFileType = task.logExtra.inputFileType,
            primaryId = parentInput?.inputItems?.filter { it.type == 3 || it.type == 2 }
                ?.map { it.value }, extraId = resultList
        )
    }

    /**
     * Fire-and-forget, so the caller does not suspend. Separate launches on the IO dispatcher are
     * not guaranteed to finish in call order.
     */
    private fun reportProgress(progress: Int) {
        scope.launch {
            CreationAsyncTask.updateTaskInfoLocked(
                this@AICreationMultiResourceUploadTask,
                task.copy(progress = progress)
            )
        }
    }

    /**
     * Returns (null, null) for an empty list, or a FAILED output with a null map, or whatever the
     * listener resumes the continuation with. Local paths are resolved before the auth config is
     * fetched, which is the reverse of the video path.
     */
    private suspend fun uploadAvatarImages(filterImage: List<String>): Pair<ImageUploadTaskOutput?, MutableMap<String, String>?> {
        if (filterImage.isEmpty()) {
            return null to null
        }
        val imageLocalPathList = filterImage.map {
            UriResolver.getLocalPath(
                AppContextHolder7.context,
                UriProtector.parse(it)
            )
        }
        ToolsLog.info(
            AigcUploadMonitor.TAG,
            "ResourceUploadTask",
            "imageLocalPathList: " + imageLocalPathList.toString()
        )
        val uploaderRetrofitService = pluggableSpi(AVApi::class.java)?.uploadHost?.let {
            ServiceLocator13.get().networkService.createRetrofit(
                it,
                true,
                UploaderRetrofitService::class.java
            )
        }
        val isLogin = ServiceLocator13.get().accountService.isLogin()
        // No config is fetched when the feature flag is on and the user is logged out, or when no
        // retrofit service could be built; both cases fail with 7007 as a business error.
        val uploadConfig = if ((FeatureFlags25.isEnabled() && !isLogin)
            || uploaderRetrofitService == null
        ) {
            null
        } else {
            uploaderRetrofitService.fetchUploadAuthKey(mapOf("purpose" to "aigc_avatar"))
        }
        val imageUploadConfig = uploadConfig?.aigcAvatarAuthConfig
        // Both the outer response and its avatar section must be present.
        if (uploadConfig == null || imageUploadConfig == null) {
            ToolsLog.error(AigcUploadMonitor.TAG, "ResourceUploadTask", "image upload config null")
            return ImageUploadTaskOutput(
                status = "FAILED",
                code = 7007,
                message = "image upload config null, login = $isLogin, config=$uploadConfig",
                errorSource = ClientType.CLIENT_BUSINESS.value
            ) to null
        }
        // Progress moves to 50 once a config is available and before any file is sent.
        reportProgress(50)
        ToolsLog.info(
            AigcUploadMonitor.TAG,
            "ResourceUploadTask",
            "uploadConfig=$imageUploadConfig, next upload image"
        )
        // The coroutine stays suspended until the listener resumes it, since nothing else in this
        // block resumes it. The listener is given the shared IntHolder, the local paths, the
        // result map, the uploader, this task and the original strings.
        val uploaderResult: Pair<ImageUploadTaskOutput?, MutableMap<String, String>?> = suspendCancellableCoroutine { continuation ->
            val uploader = AIGCAvatarUploader(imageUploadConfig)
            val resultMap = mutableMapOf<String, String>()
            // The count passed is the array's own size, so the two always match.
            uploader.setFilePaths(imageLocalPathList.size, imageLocalPathList.toTypedArray())
            val totalProgress = IntHolder()
            val listener = ImageUploadListener(
                totalProgress,
                imageLocalPathList,
                resultMap,
                continuation,
                uploader,
                this@AICreationMultiResourceUploadTask,
                filterImage
            )
            uploader.setListener(listener)
            uploader.start()
        }
        return uploaderResult
    }

    /**
     * Mirrors uploadAvatarImages, but uses the video uploader with the "ai_theater" auth purpose.
     * A null outer config also yields a null video section, so one check covers both.
     */
    private suspend fun uploadTheaterVideos(filterResource: List<String>): Pair<ImageUploadTaskOutput?, MutableMap<String, String>?> {
        if (filterResource.isEmpty()) {
            return null to null
        }
        val uploaderRetrofitService = pluggableSpi(AVApi::class.java)?.uploadHost?.let {
            ServiceLocator13.get().networkService.createRetrofit(
                it,
                true,
                UploaderRetrofitService::class.java
            )
        }
        val isLogin = ServiceLocator13.get().accountService.isLogin()
        val uploadConfig = if ((FeatureFlags25.isEnabled() && !isLogin)
            || uploaderRetrofitService == null
        ) {
            null
        } else {
            uploaderRetrofitService.fetchUploadAuthKey(mapOf("purpose" to "ai_theater"))
        }
        val videoUploadConfig = uploadConfig?.aiTheaterAuthConfig
        if (videoUploadConfig == null) {
            ToolsLog.error(AigcUploadMonitor.TAG, "ResourceUploadTask", "video upload config null")
            return ImageUploadTaskOutput(
                status = "FAILED",
                code = 7007,
                message = "video upload config null, login = $isLogin, config=$uploadConfig",
                errorSource = ClientType.CLIENT_BUSINESS.value
            ) to null
        }
        reportProgress(50)

        val imageLocalPathList = filterResource.map {
            UriResolver.getLocalPath(
                AppContextHolder7.context,
                UriProtector.parse(it)
            )
        }
        ToolsLog.info(
            AigcUploadMonitor.TAG,
            "ResourceUploadTask",
            "uploadConfig=$videoUploadConfig, next upload video"
        )
        val uploadedResult: Pair<ImageUploadTaskOutput?, MutableMap<String, String>?> =
            suspendCancellableCoroutine<Pair<ImageUploadTaskOutput?, MutableMap<String, String>?>> { continuation ->
                val videoUploader = BDVideoUploader()
                // authorizationV2 may be null, in which case each key, token and space setter
                // receives null.
                val videoAuthorizationInfo = videoUploadConfig.authorizationV2
                videoUploader.setTopAccessKey(videoAuthorizationInfo?.accessKeyId)
                videoUploader.setTopSecretKey(videoAuthorizationInfo?.secretAccessKey)
                videoUploader.setTopSessionToken(videoAuthorizationInfo?.sessionToken)
                videoUploader.setSpaceName(videoAuthorizationInfo?.spaceName)
                videoUploader.setUploadDomain(videoUploadConfig.fileHostName)
                videoUploader.setRWTimeout(videoUploadConfig.rwTimeout)
                videoUploader.setSocketNum(videoUploadConfig.socketNumber)
                videoUploader.setMaxFailTime(videoUploadConfig.maxFailTime)
                videoUploader.setFileRetryCount(videoUploadConfig.fileRetryCount)
                videoUploader.setNetworkType(
                    403,
                    NetworkTypeProvider2.getInstance()
                )
                videoUploader.setNetworkType(
                    404,
                    NetworkTypeProvider2.getInstance()
                )
                val resultMap: MutableMap<String, String> = mutableMapOf<String, String>()
                videoUploader.setFilePath(imageLocalPathList.size, imageLocalPathList.toTypedArray())
                val totalProgress = IntHolder()
                // The argument order differs from ImageUploadListener: here the uploader comes
                // before the continuation.
                val listener = ImageUploadProgressListener(
                    totalProgress,
                    imageLocalPathList,
                    resultMap,
                    videoUploader,
                    continuation,
                    this@AICreationMultiResourceUploadTask,
                    filterResource
                )
                videoUploader.setListener(listener)
                // As with images, only the listener can resume the continuation after start.
                videoUploader.start()
            }
        return uploadedResult
    }
}
