/*
 * Uploads the image and video items of a parent task's input and returns the item list with
 * uploaded entries replaced by the uri each uploader reports. run marks the task started through
 * beginUpload, splits the items by type into an image list (type 2) and a video list (type 3), and
 * starts uploadImages and uploadVideos as parallel jobs in scope. Each upload fetches an auth
 * config for its own purpose, gives local file paths to a callback-based uploader, and suspends
 * until a listener resumes it with a status output and a map from input value to returned uri. run
 * then checks the image result before the video result, records the final state and builds the
 * output.
 */
package app.ui

import X._03Km
import X._0RIO
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskOutput
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.AVApi
import com.ss.android.ugc.aweme.uploader.retrofit.UploaderRetrofitService
import com.ss.bduploader.BDVideoUploader
import java.io.IOException
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class MultiResourceUploadTask : AbstractChildUploadTask<ImageUploadTaskInput, ImageUploadTaskOutput>() {
    /**
     * Both identifiers are fixed for every instance; taskType comes from the UPLOAD entry of
     * TaskType6.
     */
    override val taskType: String = TaskType6.UPLOAD.type
    override val taskName: String = "MultiResourceUploadTask"

    /**
     * The image and video uploads run as separate async jobs in this scope, so both can be in
     * flight at once while run awaits them.
     */
    val scope = CoroutineScope(
        _0RIO.LIZJ + _03Km.LIZ()
    )

    /**
     * Records the started state, the source, the parent resource id (empty string when absent),
     * the start time in epoch milliseconds and the creation id in log_extra, all in one locked
     * update.
     */
    suspend fun beginUpload(input: ImageUploadTaskInput) {
        updateTaskInfoLocked(
            taskInfo.copy(
                state = "STARTED",
                create_source = input.source,
                resource_id = input.commonParentTaskInput?.resourceId.orEmpty(),
                start_time = Date().time,
                log_extra = taskInfo.log_extra.copy(
                    creation_id = input.creationId
                )
            )
        )
        // startTask runs only after the update, so the started state and start time are already
        // set when the base task starts.
        super.startTask()
    }

    /**
     * Returns FINISHED with the rewritten item list, FINISHED with the unchanged values when there
     * is nothing to upload, or the first failing upload output, checking images before videos; IO
     * and cast exceptions become a FAILED output with code 7007.
     */
    override suspend fun run(input: ImageUploadTaskInput): ImageUploadTaskOutput {
        super.run(input)
        beginUpload(input)
        // When the parent input or its items are null, both lists below are null as well, and the
        // early return gives an empty resources list.
        val resourceList = input.commonParentTaskInput?.inputItems
        // Only type 2 items go to the image uploader and only type 3 items go to the video
        // uploader; items of any other type, including null, are never uploaded.
        val resourceImageList = resourceList
            ?.filter { it.type == 2 }
            ?.map { it.value }
        val resourceVideoList = resourceList
            ?.filter { it.type == 3 }
            ?.map { it.value }
        AigcLogTags.logD(
            "ResourceUploadTask",
            "resourceList: $resourceList"
        )

        // Example: items of types 1 and 4 only give two empty lists, so the task is marked
        // FINISHED and returns their values unchanged without fetching any upload config.
        if (resourceImageList.isNullOrEmpty() && resourceVideoList.isNullOrEmpty()) {
            AigcLogTags.logE("ResourceUploadTask", "resourceUri null")
            updateTaskInfoLocked(
                taskInfo.copy(
                    state = "FINISHED"
                )
            )

            return ImageUploadTaskOutput(
                state = "FINISHED",
                resources = resourceList?.map { it.value }.orEmpty()
            )
        }
        mtdUploadStatus = true
        try {
            // 获取上传token 开始上传
            val result1 = if (!resourceImageList.isNullOrEmpty()) {
                scope.async {
                    uploadImages(resourceImageList)
                }
            } else {
                null
            }
            val result2 = if (!resourceVideoList.isNullOrEmpty()) {
                scope.async {
                    uploadVideos(resourceVideoList)
                }
            } else {
                null
            }

            // await rethrows an exception thrown inside the job, so the catch blocks below also
            // cover failures raised inside uploadImages and uploadVideos; a missing job becomes
            // Pair(null, null) and passes the check.
            val imageResult = result1?.await() ?: Pair(null, null)
            val imageAssetIds = imageResult.second
            // A failed image upload is reported and returned as is, before the video result is
            // awaited; the video job is not cancelled here.
            imageResult.first?.let {
                if (it.state != "FINISHED") {
                    reportError(it.errorCode, it.errorMsg, null, null)
                    return it
                }
            }

            // The video result goes through the same check, so run reaches the FINISHED update
            // only when every started upload reported FINISHED.
            val resItemMap = result2?.await() ?: Pair(null, null)
            val videoAssetIds = resItemMap.second
            resItemMap.first?.let {
                if (it.state != "FINISHED") {
                    reportError(it.errorCode, it.errorMsg, null, null)
                    return it
                }
            }
            updateTaskInfoLocked(
                taskInfo.copy(
                    state = "FINISHED"
                )
            )
            // The finish report follows the FINISHED state update.
            reportFinish(check = true)
            // Uploaded items are replaced by the uri the uploader returned, others keep their value
            return ImageUploadTaskOutput(
                state = "FINISHED",
                resources = resourceList?.map {
                    // Example: items [A type 2, B type 3, C type 5] with image map {A to a1} and
                    // video map {B to b1} give [a1, b1, C]; an uploaded item with no map entry
                    // becomes an empty string.
                    when (it.type) {
                        3 -> videoAssetIds?.get(it.value)
                        // Items with a null type are looked up in the image map by their value
                        // even though they were never uploaded, so they come out as an empty
                        // string unless the value equals an uploaded image's value.
                        2, null -> imageAssetIds?.get(it.value)
                        else -> it.value
                    } ?: ""
                }.orEmpty()
            )
        } catch (ex: IOException) {
            AigcLogTags.logE(
                "ResourceUploadTask",
                "ResourceUploadTask catch IO error=$ex"
            )
            // The failed output carries code 7007 and the exception message, or an empty string
            // when the message is null.
            reportError(
                7007,
                "ResourceUploadTask catch error=${ex.message}",
                null,
                null
            )
            return ImageUploadTaskOutput(
                "FAILED",
                errorCode = 7007,
                errorMsg = ex.message.orEmpty()
            )
        } catch (ex: ClassCastException) {
            // A cast failure is logged, reported and returned exactly like an IO failure, with the
            // same code 7007.
            AigcLogTags.logE(
                "ResourceUploadTask",
                "ResourceUploadTask catch cast error=$ex"
            )
            reportError(
                7007,
                "ResourceUploadTask catch error=${ex.message}",
                null,
                null
            )
            return ImageUploadTaskOutput(
                "FAILED",
                errorCode = 7007,
                errorMsg = ex.message.orEmpty()
            )
        }
    }

    /**
     * Returns a status output and a map from each input uri string to the uri the uploader
     * returned; the map is non-null only on full success.
     */
    suspend fun uploadImages(
        imageUriList: List<String>
    ): Pair<ImageUploadTaskOutput?, Map<String, String>?> {
        // Pair(null, null) is the same value run substitutes when no image job exists, so run
        // treats it as "nothing to check".
        if (imageUriList.isEmpty()) return Pair(null, null)
        // Each input string is parsed as a uri and resolved to a local path; the list keeps input
        // order, which onSuccess relies on to map index back to imageUriList.
        val imageLocalPathList = imageUriList.map {
            UriResolver.getPath(AppContextHolder.getContext(), UriProtector.parse(it))
        }

        AigcLogTags.logD(
            "ResourceUploadTask",
            "imageLocalPathList: $imageLocalPathList"
        )

        // Null when the API service or its base URL is unavailable, which makes the auth config
        // null and ends in the "upload config null" failure.
        val networkService = pluggableSpi(AVApi::class.java)?.getBaseUrl()?.let {
            ServiceLocator.get().networkService.createRetrofit(
                it,
                true,
                UploaderRetrofitService::class.java
            )
        }

        // The config is requested only when the feature gate is off or the user is logged in, with
        // purpose "aigc_avatar"; otherwise it stays null.
        val aigcAvatarAuthConfig =
            if (!TrimFeatureGate.isEnabled() || ServiceLocator.get().accountService.isLogin()) {
                networkService?.getUploadAuthKeyConfig(
                    mapOf("purpose" to "aigc_avatar")
                )?.aigcAvatarAuthConfig
            } else {
                null
            }

        return if (aigcAvatarAuthConfig != null) {
            AigcLogTags.logD(
                "ResourceUploadTask",
                "uploadConfig ready, next upload image"
            )
            // Suspends the caller until a listener callback resumes it; the uploader is started
            // last, after its paths and listener are set.
            suspendCoroutine<Pair<ImageUploadTaskOutput?, Map<String, String>?>> { continuation ->
                val imageUploader = AIGCAvatarUploader(
                    aigcAvatarAuthConfig
                )
                // Filled only by onSuccess calls that carry a uri.
                val imgAssetIds = mutableMapOf<String, String>()
                imageUploader.setFilePath(
                    imageLocalPathList.size,
                    imageLocalPathList.toTypedArray()
                )
                // Counts successful files; the coroutine resumes with FINISHED only when this
                // reaches the number of paths.
                var uploadSuccessCount = 0
                imageUploader.setListener(
                    object :
                        AIGCAvatarUploader.AIGCAvatarUploadListener {
                        override fun onStart(status: Int) {
                            if (status == 0) {
                                AigcLogTags.logD(
                                    "ResourceUploadTask",
                                    "ResourceUploadTask start success"
                                )
                            } else {
                                AigcLogTags.logE(
                                    "ResourceUploadTask",
                                    "ResourceUploadTask start failed $status"
                                )
                                // A non-zero start status resumes with FAILED, code 7007 and the
                                // original uri list as resources.
                                continuation.resume(
                                    Pair(
                                        ImageUploadTaskOutput(
                                            "FAILED",
                                            errorCode = 7007,
                                            errorMsg = "start upload failed status=$status",
                                            resources = imageUriList,
                                            cost = 0
                                        ),
                                        null
                                    )
                                )
                            }
                        }

                        override fun onProgress(current: Int, total: Int, repCode: IntArray) {
                            AigcLogTags.logD(
                                "ResourceUploadTask",
                                "image upload: $current of $total"
                            )
                        }

                        override fun onSuccess(
                            index: Int,
                            path: String,
                            vid: String?,
                            uri: String?,
                            width: Int,
                            height: Int,
                            duration: Int,
                            format: String?,
                            size: Long
                        ) {
                            AigcLogTags.logD(
                                "ResourceUploadTask",
                                "image upload succeed：$index, path:$path, vid:$vid, uri:$uri, width:$width, height:$height, duration:$duration, format:$format, size:$size"
                            )
                            //上传成功
                            uploadSuccessCount++
                            uri?.let { uriItem ->
                                imgAssetIds[imageUriList[index]] = uriItem
                            }
                            // Example: with 3 paths, the third onSuccess makes the count 3 and
                            // resumes; a success with a null uri still counts but adds no map
                            // entry, so run later maps that item to an empty string.
                            if (uploadSuccessCount == imageLocalPathList.size) {
                                continuation.resume(
                                    Pair(
                                        ImageUploadTaskOutput(
                                            "FINISHED",
                                            errorCode = 0,
                                            errorMsg = "upload succeed",
                                            resources = imageUriList,
                                            cost = 0
                                        ),
                                        imgAssetIds
                                    )
                                )
                            }
                            if (uploadSuccessCount == imageLocalPathList.size) {
                                AigcLogTags.logD(
                                    "ResourceUploadTask",
                                    "resourceUri: $imageUriList success"
                                )
                            }
                        }

                        override fun onFailure(
                            index: Int,
                            path: String,
                            errorCode: Int,
                            errorMsg: String
                        ) {
                            // Any file failure resumes at once with the uploader's own error code
                            // and message and no resources.
                            AigcLogTags.logE(
                                "ResourceUploadTask",
                                "image upload error：$index, $path, $errorCode, $errorMsg"
                            )
                            //上传失败
                            continuation.resume(
                                Pair(
                                    ImageUploadTaskOutput(
                                        "FAILED",
                                        errorCode = errorCode,
                                        errorMsg = errorMsg,
                                        null,
                                        cost = 0
                                    ),
                                    null
                                )
                            )
                        }
                    }
                )
                imageUploader.start()
            }
        } else {
            // No upload is attempted; the FAILED output has code 7007 and no map.
            AigcLogTags.logE("ResourceUploadTask", "upload config null")
            Pair(
                ImageUploadTaskOutput(
                    "FAILED",
                    errorCode = 7007,
                    errorMsg = "upload config null"
                ),
                null
            )
        }
    }

    /**
     * Works like uploadImages with a different uploader and config, but the config is checked
     * before any local path is resolved.
     */
    suspend fun uploadVideos(
        videoUriList: List<String>
    ): Pair<ImageUploadTaskOutput?, Map<String, String>?> {
        if (videoUriList.isEmpty()) return Pair(null, null)

        val networkService = pluggableSpi(AVApi::class.java)?.getBaseUrl()?.let {
            ServiceLocator.get().networkService.createRetrofit(
                it,
                true,
                UploaderRetrofitService::class.java
            )
        }
        // Same gate as for images, with purpose "ai_theater" and the aiTheaterAuthConfig field of
        // the response.
        val theaterConfig = if (!TrimFeatureGate.isEnabled() || ServiceLocator.get().accountService.isLogin()) {
            networkService?.getUploadAuthKeyConfig(
                mapOf("purpose" to "ai_theater")
            )?.aiTheaterAuthConfig
        } else {
            null
        }
        if (theaterConfig == null) {
            AigcLogTags.logE("ResourceUploadTask", "video upload config null")
            // run reports this output's code and message and returns it.
            return Pair(
                ImageUploadTaskOutput(
                    "FAILED",
                    errorCode = 7007,
                    errorMsg = "upload config null"
                ),
                null
            )
        }
        // Paths keep input order, so the index given to onSuccess maps back to videoUriList.
        val localPathList = videoUriList.map {
            UriResolver.getPath(AppContextHolder.getContext(), UriProtector.parse(it))
        }
        AigcLogTags.logD(
            "ResourceUploadTask",
            "uploadConfig ready, next upload video"
        )

        return suspendCoroutine { continuation ->
            val mVideoUploader = BDVideoUploader().apply {
                setTopAccessKey(theaterConfig.authorizationV2?.accessKeyId)
                setTopSecretKey(theaterConfig.authorizationV2?.secretAccessKey)
                setTopSessionToken(theaterConfig.authorizationV2?.sessionToken)
                setSpaceName(theaterConfig.authorizationV2?.spaceName)
                setUploadDomain(theaterConfig.fileHostName)
                setRWTimeout(theaterConfig.rwTimeout)
                setSocketNum(theaterConfig.socketNumber)
                setMaxFailTime(theaterConfig.maxFailTime)
                setFileRetryCount(theaterConfig.fileRetryCount)
                setNetworkType(403, NetworkTypeProvider.getNetworkType())
                setNetworkType(404, NetworkTypeProvider.getNetworkType())
            }
            // Despite its name, this maps video input values to the uris the video uploader
            // returns.
            val imgAssetIds = mutableMapOf<String, String>()
            mVideoUploader.setFilePath(
                localPathList.size,
                localPathList.toTypedArray()
            )

            // Same counting rule as for images: the coroutine resumes with FINISHED only when
            // every path has succeeded.
            var uploadSuccessCount = 0

            mVideoUploader.setListener(object : BDVideoUploader.BDVideoUploaderListener {
                override fun onStart(status: Int) {
                    // A non-zero start status resumes with FAILED, code 7007 and no resources;
                    // status 0 only logs.
                    if (status != 0) {
                        AigcLogTags.logE(
                            "ResourceUploadTask",
                            "video ResourceUploadTask start failed $status"
                        )
                        continuation.resume(
                            Pair(
                                ImageUploadTaskOutput(
                                    "FAILED",
                                    errorCode = 7007,
                                    errorMsg = "video upload project failed status=$status",
                                    null,
                                    cost = 0
                                ),
                                null
                            )
                        )
                    } else {
                        AigcLogTags.logE(
                            "ResourceUploadTask",
                            "video ResourceUploadTask start success"
                        )
                    }
                }

                override fun onProgress(current: Int, total: Int, repCode: IntArray?) {
                    AigcLogTags.logD(
                        "ResourceUploadTask",
                        "video upload: $current of $total"
                    )
                }

                override fun onSuccess(
                    index: Int,
                    path: String?,
                    vid: String?,
                    uri: String?,
                    width: Int,
                    height: Int,
                    duration: Int,
                    format: String?,
                    size: Long
                ) {
                    AigcLogTags.logD(
                        "ResourceUploadTask",
                        "video upload succeed：$index, path:$path, vid:$vid, uri:$uri, width:$width, height:$height, duration:$duration, format:$format, size:$size"
                    )
                    //上传成功
                    uploadSuccessCount++
                    uri?.let { uriItem ->
                        imgAssetIds[videoUriList[index]] = uriItem
                    }
                    // The success output leaves cost unset, unlike the image one, which sets it to
                    // 0.
                    if (uploadSuccessCount == localPathList.size) {
                        AigcLogTags.logD(
                            "ResourceUploadTask",
                            "resourceUri: $videoUriList success"
                        )
                        continuation.resume(
                            Pair(
                                ImageUploadTaskOutput(
                                    "FINISHED",
                                    errorCode = 0,
                                    errorMsg = "upload succeed",
                                    resources = videoUriList
                                ),
                                imgAssetIds
                            )
                        )
                    }
                }

                // The failure output always uses code 7007; the uploader's errorCode only appears
                // in the log, and a null errorMsg becomes an empty string.
                override fun onFailure(index: Int, path: String?, errorCode: Int, errorMsg: String?, extra: Int) {
                    AigcLogTags.logE(
                        "ResourceUploadTask",
                        "video upload error：$index, $path, $errorCode, $errorMsg"
                    )
                    //上传失败
                    continuation.resume(
                        Pair(
                            ImageUploadTaskOutput(
                                "FAILED",
                                errorCode = 7007,
                                errorMsg = errorMsg.orEmpty(),
                                null,
                                cost = 0
                            ),
                            null
                        )
                    )
                }
            })
            // Called after the paths and listener are set, so every callback finds the
            // continuation and the counters in place.
            mVideoUploader.start()
        }
    }
}
