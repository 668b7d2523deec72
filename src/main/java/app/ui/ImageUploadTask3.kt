/*
 * Uploads a task's images and returns the result as an ImageUploadTaskOutput. run first marks the
 * task STARTED, turns each protected URI into a local path and fetches an upload auth config. It
 * then suspends in uploadImages until the uploader callback has collected one URI per path. Each
 * failure is passed to reportError with a code and returns a FAILED output: 7006 for no images,
 * 7007 for a missing config or an IO or cast exception, and 7008 for an empty upload result. Only
 * the upload success path sets the task info to FINISHED and calls reportFinish.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.publish.model.AIGCAvatarAuthConfig
import com.ss.android.ugc.aweme.tools.AVApi
import com.ss.android.ugc.aweme.uploader.retrofit.UploaderRetrofitService
import org.json.JSONObject
import java.io.IOException
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ImageUploadTask3() :
    CreationAsyncTask<ImageUploadTaskInput, ImageUploadTaskOutput>() {
    /**
     * Returned by getTaskType, while taskType below is returned by getScene.
     */
    private val taskName: String = "MultiImageUploadTask"
    private val taskType: String = TaskType8.UPLOAD.type

    override fun getScene(): String = taskType

    override fun getTaskType(): String = taskName

    /**
     * Suspends until the uploader reports on every image and resumes with the collected URIs in
     * callback index order.
     */
    private suspend fun uploadImages(imagePathList: List<String>, authConfig: AIGCAvatarAuthConfig) =
        suspendCoroutine<List<String>> {
            val uploader = AIGCAvatarUploader(authConfig)
            val uriList = arrayListOf<String>()
            // 设置多张图片资源
            uploader.setImages(imagePathList.size, imagePathList.toTypedArray())
            // The same list is shared by success and error callbacks, and the coroutine resumes
            // only when the list size equals the number of paths. With three paths, the results
            // for indices 0, 1 and 2 bring the size to 3 and resume with the list.
            uploader.callback = object : UploaderCallback {
                override fun onUploadedImage(response: String, index: Int) {
                    try {
                        val imageJson = JSONObject(response)
                        // getJSONObject throws if "PostURI" is missing. The catch below then logs
                        // the error and no entry is added for that index, while optString gives ""
                        // when "URI" is absent.
                        val image = imageJson.getJSONObject("PostURI")
                        uriList.add(index, image.optString("URI"))
                        ToolsLog.d(
                            LogModule.TASK,
                            "ImageUploadTask",
                            "onUploadedImage response json:$imageJson, index:${index}, imageUri:$image"
                        )
                    } catch (e: Exception) {
                        ToolsLog.e(LogModule.TASK, "ImageUploadTask", "onUploadedImage error:${e.message}")
                    }
                    // The size is checked even after a parse failure, so a later callback can
                    // still complete the list.
                    if (uriList.size == imagePathList.size) {
                        it.resume(uriList)
                    }
                }

                override fun onProgress(progress: Double, speed: Double, index: Int) {
                }

                override fun onError(result: AUResult) {
                    ToolsLog.w(LogModule.TASK, "ImageUploadTask", "multi upload image error:${result.errorMsg}")
                    // An error does not add an entry. It resumes only if the list already holds
                    // one entry per path.
                    if (uriList.size == imagePathList.size) {
                        it.resume(uriList)
                    }
                }

                override fun onNotifyBackUp() {
                }

                override fun onFileSize(size: Long, index: Int) {
                }

                override fun onUploadStart() {
                }

                override fun onImageQualityScore(value: Float, index: Int) {
                }

            }
            // start is called after the callback is set, so no result arrives before a handler is
            // in place.
            uploader.start()
        }

    /**
     * Records the STARTED state, source, resource id (empty when there is no parent input), start
     * time and creation id before the inherited no-argument startTask runs.
     */
    private suspend fun startTask(input: ImageUploadTaskInput) {
        val source = input.source
        val resourceId = input.commonParentTaskInput?.resourceId ?: ""
        val newInfo = taskInfo.copy(
            status = "STARTED", //状态
            source = source, //上传图片来源
            resourceId = resourceId,
            startTime = Date().time,
            cachedLog = taskInfo.cachedLog.copy(creationId = input.creationId)
        )
        updateTaskInfo(newInfo)

        startTask()
    }

    private suspend fun fetchAuthConfig(): AIGCAvatarAuthConfig? {
        // Skips the network request and returns null when the trim gate is on and the user is not
        // logged in. run treats that null as error 7007.
        if (TrimFeatureGate.isEnabled() && !AVServiceProvider.get().accountService.isLogin) {
            return null
        }
        // Builds a Retrofit service against the app's API host and asks for the upload auth config
        // with purpose "aigc_avatar".
        return AVServiceProvider.get().networkService.createRetrofit(
            ServiceManager.get().getService(AVApi::class.java).getApiHost(),
            true, UploaderRetrofitService::class.java
        )
            .getUploadAuthKeyConfig(mapOf("purpose" to "aigc_avatar"))
            .aigcAvatarAuthConfig
    }

    override suspend fun run(input: ImageUploadTaskInput): ImageUploadTaskOutput {
        // Runs the parent step first, and startTask then marks this task STARTED before any upload
        // work.
        super.run(input)
        startTask(input)
        val imageUriList = input.imageUriList //上传的图片数组
        val source = input.source
        // 上传图片路径说明：这里拿到的是需要上传图片的保护uri，需要使用路径保护sdk解析成高保真路径
        logInfo("imageUriList: $imageUriList")
        if (imageUriList.isNotEmpty()) {
            hasImages = true
            // 先解析uri
            val imagePathList =
                imageUriList.map { UriResolver.getPath(AppContextHolder.AppContext, UriProtector.parse(it)) }
            // Only the first image's path is reported back as imageUri, and it falls back to ""
            // when toFilePath gives null.
            val imageUri = imagePathList.first().toFilePath(null) ?: ""
            logInfo("imageLocalPathList: $imagePathList")

            try {
                // 多张图片上传
                val authConfig = fetchAuthConfig()
                if (authConfig == null) {
                    logError("upload config null")
                    reportError(
                        7007,
                        "upload config null",
                        null,
                        null
                    )
                    return ImageUploadTaskOutput(
                        status = "FAILED",
                        errorCode = 7007,
                        imageUri = imageUri
                    )
                }
                ToolsLog.d(LogModule.TASK, "ImageUploadTask", "uploadConfig=$authConfig, next upload image")

                // May suspend until every image callback has arrived.
                val imageXIds = uploadImages(imagePathList, authConfig)
                ToolsLog.d(LogModule.TASK, "ImageUploadTask", "upload image xid list: $imageXIds")
                logInfo("imageXIds: $imageXIds")
                if (imageXIds.isEmpty()) {
                    logError("imageXId null")
                    reportError(
                        7008,
                        "imageXId null",
                        null,
                        null
                    )
                    return ImageUploadTaskOutput(
                        status = "FAILED",
                        errorCode = 7008,
                        imageUri = imageUri
                    )
                }

                val newInfo = taskInfo.copy(
                    status = "FINISHED", //状态
                )
                // The FINISHED state is stored before reportFinish, so the task info already shows
                // completion when the finish is reported.
                updateTaskInfo(newInfo)

                reportFinish(true)

                return ImageUploadTaskOutput(
                    status = "FINISHED",
                    imageXIds = imageXIds,
                    imageUri = imageUri
                )
            } catch (e: IOException) {
                logError("ImageUploadTask catch IO error=$e")
                val errorMsg = "ImageUploadTask catch error=${e.message}"
                reportError(
                    7007,
                    errorMsg,
                    null,
                    null
                )
                return ImageUploadTaskOutput(
                    status = "FAILED",
                    imageUri = imageUri,
                    errorCode = 7007,
                )
            } catch (e: ClassCastException) {
                logError("ImageUploadTask catch cast error=$e")
                val errorMsg = "ImageUploadTask catch error=${e.message}"
                reportError(
                    7007,
                    errorMsg,
                    null,
                    null
                )
                return ImageUploadTaskOutput(
                    status = "FAILED",
                    imageUri = imageUri,
                    errorCode = 7007,
                )
            }
        } else {
            // 文生视频来源允许没有图片
            if (source == Source.EDITOR_PRO_AIGC_T2V) {
                return ImageUploadTaskOutput(
                    status = "FINISHED",
                    imageXIds = emptyList(),
                )
            }
            // Any other source with no images fails with code 7006 and no imageUri.
            logError("imageUri null")
            reportError(
                7006,
                "imageUri null",
                null,
                null
            )
            return ImageUploadTaskOutput(
                status = "FAILED",
                errorCode = 7006,
            )
        }
    }

}
