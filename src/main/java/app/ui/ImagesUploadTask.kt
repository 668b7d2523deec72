/*
 * Uploads a batch of image URIs as one tracked creation task and returns their uploaded ids in
 * input order. run marks the task started, rejects empty input (7006), resolves each URI and
 * fetches an upload auth config (7007 when absent or on IOException). It then suspends in
 * uploadImages until the uploader callback hands back a URI-to-id map (7008 when empty). Task
 * status moves through updateTaskInfoLocked on draftTask, from STARTED to FINISHED only on
 * success.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.aigc.asynctask.ImagesUploadTaskOutput
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.publish.model.AIGCAvatarAuthConfig
import com.ss.android.ugc.aweme.tools.AVApi
import com.ss.android.ugc.aweme.uploader.retrofit.UploaderRetrofitService
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ImagesUploadTask :
    CreationAsyncTask<ImagesUploadTaskInput, ImagesUploadTaskOutput>() {
    override val taskName: String get() = "ImagesUploadTask"
    override val taskType: String get() = TaskType8.UPLOAD.type

    /**
     * Runs before input validation in run, so rejected input is still reported as started.
     */
    suspend fun startTask(input: ImagesUploadTaskInput) {
        updateTaskInfoLocked(
            draftTask.copy(
                taskStatus = "STARTED",
                creationType = input.source,
            )
        )
        reportStart()
    }

    companion object {

        /**
         * Turns the callback-driven uploader into a suspend call; the continuation may be resumed
         * only once, so both callbacks share one guard.
         */
        suspend fun uploadImages(imageUriList: List<String>, config: AIGCAvatarAuthConfig) = suspendCancellableCoroutine<Map<String, String>> {
            val uploader = AIGCAvatarUploader(config)
            uploader.setImages(imageUriList.size, imageUriList.toTypedArray())
            val imageXIdMap = mutableMapOf<String, String>()
            // Resumes once every image has an id, or with the partial map on the first error
            uploader.setCallback(object : AIGCAvatarUploader.CompletionCallback {
                // A second resume of a cancellable continuation throws, so this flag stops a late
                // success or error from resuming again.
                var receivedResult = false

                override fun onProgressUpdated(progress: Float) {
                }

                override fun onSuccess(success: Boolean, resultXId: String, usedImages: String) {
                    // Keyed by the URI the uploader reports, so duplicate inputs share one entry;
                    // with [a, a, b], completion comes at two entries.
                    imageXIdMap.put(usedImages, resultXId)
                    // Completes only once the map holds one entry per distinct input URI.
                    if (imageXIdMap.size == imageUriList.distinct().size && !receivedResult) {
                        it.resume(imageXIdMap)
                        receivedResult = true
                    }
                }

                override fun onError(code: Int, errorMessage: String?) {
                    if (!receivedResult) {
                        // The caller gets whatever ids arrived so far, possibly none.
                        it.resume(imageXIdMap)
                        receivedResult = true
                    }
                }
            })
            uploader.start()
        }
    }

    /**
     * Returns null without any network call when the feature gate is on and no user is logged in;
     * otherwise asks for an auth key for the aigc_avatar purpose.
     */
    suspend fun fetchAuthConfig(): AIGCAvatarAuthConfig? {
        if (TrimFeatureGate.isEnabled()) {
            if (!ServiceLocator.get().getAccountService().isLogin) {
                return null
            }
        }
        val retrofitService = ServiceLocator.get().getNetworkService().createRetrofit(
            ServiceManager.get().getService(AVApi::class.java).baseUrl(), true, UploaderRetrofitService::class.java
        )
        val request = mapOf("purpose" to "aigc_avatar")
        return retrofitService.fetchUploadAuthKey(request).aigcAvatarAuthConfig
    }

    override suspend fun run(input: ImagesUploadTaskInput): ImagesUploadTaskOutput {
        super.run(input)
        startTask(input)
        logInfo("imageUriList: ${input.imageUriList}")
        // One empty entry fails the whole batch instead of being skipped.
        if (input.imageUriList.isNullOrEmpty() || input.imageUriList.any { it.isEmpty() }) {
            reportError(7006, "imageUri null")
            return ImagesUploadTaskOutput("FAILED", 7006)
        }
        // Resolved URIs, not the raw strings, are what get uploaded and later looked up in the id
        // map.
        val uriList = input.imageUriList.map { UriResolver.resolve(AppContextHolder.context(), UriProtector.parse(it)) }
        try {
            val config = fetchAuthConfig()
            if (config == null) {
                logError("upload config null")
                reportError(7007, "upload config null")
                return ImagesUploadTaskOutput("FAILED", 7007)
            }
            val imageXIdMap = uploadImages(uriList, config)
            logInfo("imageXIdMap: $imageXIdMap")
            // Empty means an error came before any id; a partial map from a later error passes on
            // to the success path.
            if (imageXIdMap.isNullOrEmpty()) {
                logError("imageXId null")
                reportError(7008, "imageXId null")
                return ImagesUploadTaskOutput("FAILED", 7008)
            }
            val imageXIdList = mutableListOf<String>()
            // Walks the URI list rather than the map, so output keeps input order, repeats an id
            // for a repeated URI and drops URIs with no id.
            uriList.forEach {
                imageXIdMap[it]?.run {
                    imageXIdList.add(this)
                }
            }
            val output = ImagesUploadTaskOutput("FINISHED", imageXIdList = imageXIdList)
            updateTaskInfoLocked(draftTask.copy(taskStatus = "FINISHED"))
            reportFinish(true)
            return output
        } catch (e: IOException) {
            logError("ImagesUploadTask catch error=$e")
            reportError(7007, "ImagesUploadTask catch error=${e.message}")
            return ImagesUploadTaskOutput("FAILED", errorCode = 7007)
        }
    }
}
