/*
 * Uploads a zip of small preview images built from a list of photos and videos and returns the
 * uploaded zip URL, remembering the last URL in memory so that a repeat request for the same items
 * skips the upload. run resolves its input, either as passed or parsed back from the draft task's
 * saved JSON, and marks the task started. It then checks the cache, waits on a concurrent run for
 * the same items, and creates a timestamped frame directory. Next it builds and uploads the
 * package, records the result and deletes the directory. extractFrames depends on run having set
 * frameDir first, and returns null otherwise.
 */
package app.ui

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.aigc.asynctask.CompositionMediaItem
import com.ss.android.ugc.aweme.aigc.asynctask.FrameUploadTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.FrameUploadTaskOutput
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.publish.model.UploadImageConfig
import com.ss.android.ugc.aweme.tools.AVApi
import com.ss.android.ugc.aweme.uploader.retrofit.UploaderRetrofitService
import kotlin.math.max

/**
 * frameDir, cachedZipUrl, mediaItemsHash and isRunning live on the instance, so calls to run on
 * the same object share the cache and the running flag.
 */
class AutoPickFrameUploadTask : CreationAsyncTask<TaskInput, FrameUploadTaskOutput>() {

    /**
     * Set by run to its own per-call directory; extractFrames writes frames here, and the finally
     * block in run compares it to decide which run owns isRunning.
     */
    @JvmField
    var frameDir: String? = null

    /**
     * Written only after a successful upload and never cleared here, so it keeps the last good URL
     * across later failed runs.
     */
    @JvmField
    var cachedZipUrl: String? = null
    /**
     * Overwritten at the start of each run before the upload, not on success; a cache hit needs
     * both this match and a non-null cachedZipUrl.
     */
    @JvmField
    var mediaItemsHash: Int = 0

    /**
     * Volatile so the polling loop in run sees a flag cleared by a run on another thread.
     */
    @Volatile
    @JvmField
    var isRunning = false

    override val taskType: String = "AutoPickFrameUploadTask"
    override val scene: String = TaskType8.UPLOAD.type

    /**
     * Used only for the fire-and-forget progress update, which is not awaited by run.
     */
    @JvmField
    val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.dispatcher + JobFactory.create())

    override suspend fun run(input: TaskInput): FrameUploadTaskOutput {
        super.run(input)

        // Saving the input as JSON lets a later call that passes some other TaskInput recover the
        // same items from draftTask.param.
        if (input is FrameUploadTaskInput) {
            val params = GsonUtils4.toJson(input) ?: ""
            updateTaskInfo(draftTask.copy(param = params))
        }

        val frameInput = if (input is FrameUploadTaskInput) {
            input
        } else {
            GsonUtils4.fromJson(draftTask.param, FrameUploadTaskInput::class.java)
        }
            ?: run {
                val msg = "input is not FrameUploadTaskInput"
                ToolsLog.error("AutoPickFrameUpload", msg)
                updateTaskInfo(draftTask.copy(status = "FINISHED"))
                return FrameUploadTaskOutput("FAILED", 7003, msg, "")
            }

        // Runs before the cache check, so even a cache hit moves the draft to STARTED before
        // FINISHED.
        notifyStarted(frameInput)

        val mediaItems = frameInput.mediaItems

        if (mediaItems.isEmpty()) {
            val msg = "mediaItems is empty"
            ToolsLog.error("AutoPickFrameUpload", msg)
            updateTaskInfo(draftTask.copy(status = "FINISHED"))
            return FrameUploadTaskOutput("FAILED", 7003, msg, "")
        }

        // Only each item's uri and isVideo feed the key; for example a photo at a.jpg contributes
        // "a.jpg_false", so other item fields never affect a hit.
        val hashCache = mediaItems.map { "${it.uri}_${it.isVideo}" }.toCacheKey().hashCode()
        if (cachedZipUrl != null && mediaItemsHash == hashCache) {
            ToolsLog.info(AutoCutDataNetSpec, "AutoPickFrameUpload", "cache hit, returning cached zipUrl")
            updateTaskInfo(draftTask.copy(status = "FINISHED"))
            return FrameUploadTaskOutput("FINISHED", 0, "", cachedZipUrl!!)
        }

        // Waits only when the running upload is for the same key, at most 100 polls of 100 ms. If
        // no URL appears by then, execution falls through and starts its own upload.
        if (isRunning && mediaItemsHash == hashCache) {
            ToolsLog.info(AutoCutDataNetSpec, "AutoPickFrameUpload", "task already running, waiting...")
            // Poll for up to 100 * 100 ms while the same items are being uploaded elsewhere
            var waitCount = 0
            while (isRunning && waitCount < 100) {
                DelayHelper2.delay(100L)
                waitCount++
            }
            if (cachedZipUrl != null) {
                return FrameUploadTaskOutput("FINISHED", 0, "", cachedZipUrl!!)
            }
        }

        // The finally block clears this flag on every exit from the try, including the early
        // failure returns, unless a later run has since taken over the flag.
        isRunning = true
        mediaItemsHash = hashCache

        ToolsLog.info(AutoCutDataNetSpec, "AutoPickFrameUpload", "start frame upload, mediaItems count: ${mediaItems.size}")

        // The millisecond timestamp gives each run its own directory, and overwriting frameDir
        // lets an older run's finally block see that it no longer owns isRunning.
        val savePath = ServiceLocator30.get().storageServices().pathService.getCacheRoot() +
                "autopick_frame_" + System.currentTimeMillis()
        frameDir = savePath
        val dir = LocalFile(savePath)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        try {
            // The action returns the zip path and the upload config as a pair. Each is checked
            // separately, so an empty path reports 7100 and a null config reports 7103.
            val (zipPath, uploadImageConfig) =
                CoroutineScopeFactory2.runInScope(CreateFramePackageAction(this, mediaItems, null))
            if (zipPath.isNullOrEmpty()) {
                val msg = "createFramePackage failed"
                ToolsLog.error("AutoPickFrameUpload", msg)
                updateTaskInfo(draftTask.copy(status = "FINISHED"))
                return FrameUploadTaskOutput("FAILED", 7100, msg, "")
            }

            ToolsLog.info(AutoCutDataNetSpec, "AutoPickFrameUpload", "createFramePackage done, path=$zipPath")

            if (uploadImageConfig == null) {
                val msg = "getUploadAuthKey failed"
                ToolsLog.error("AutoPickFrameUpload", msg)
                updateTaskInfo(draftTask.copy(status = "FINISHED"))
                return FrameUploadTaskOutput("FAILED", 7103, msg, "")
            }

            // Reports 50 progress without suspending; it runs alongside the upload below.
            CoroutineLauncher6.launch(scope, null, null, UpdateProgressAction(this, 50, null), 3)

            ToolsLog.info(AutoCutDataNetSpec, "AutoPickFrameUpload", "uploadZip start")
            // A null result from the 30000 ms wrapper is reported as a timeout with code 7102.
            val uploadResult: Pair<String?, String?>? = TimeoutHelper.withTimeoutOrNull(
                30000L,
                UploadZipAction(this, zipPath, uploadImageConfig, null)
            )

            if (uploadResult == null) {
                val msg = "uploadZip timeout"
                ToolsLog.error("AutoPickFrameUpload", msg)
                updateTaskInfo(draftTask.copy(status = "FINISHED"))
                return FrameUploadTaskOutput("FAILED", 7102, msg, "")
            }

            val zipUrl = uploadResult.first
            // The second element carries the error text. If it is null, the !! throws, and the
            // catch below reports the exception message instead.
            if (zipUrl.isNullOrEmpty()) {
                val errorMsg = "uploadZip failed: ${uploadResult.second}"
                ToolsLog.error("AutoPickFrameUpload", errorMsg)
                updateTaskInfo(draftTask.copy(status = "FINISHED"))
                return FrameUploadTaskOutput("FAILED", 7102, uploadResult.second!!, "")
            }

            ToolsLog.info(AutoCutDataNetSpec, "AutoPickFrameUpload", "uploadZip success, zipUrl=$zipUrl")
            logInfo("zipUrl: $zipUrl")

            // Cached only here, so a failed upload leaves the earlier URL in place.
            cachedZipUrl = zipUrl

            updateTaskInfo(draftTask.copy(status = "FINISHED"))
            // completeTask(true) is reached only on success; failure returns only set the status.
            completeTask(true)
            return FrameUploadTaskOutput("FINISHED", 0, "", zipUrl)

        } catch (e: Exception) {
            val errorMsg = "AutoPickFrameUpload catch Exception=" + e.message
            logError(errorMsg)
            updateTaskInfo(draftTask.copy(status = "FINISHED"))
            return FrameUploadTaskOutput("FAILED", 7102, errorMsg, "")
        } finally {
            // Only the run whose directory is still current clears the flag, so a newer run's flag
            // is left alone.
            if (frameDir == savePath) {
                isRunning = false
            }
            // Removes this run's frame directory on every exit from the try, success or failure.
            FileUtils5.delete(LocalFile(savePath))
        }
    }

    /**
     * Copies creationId and source from the input into the draft before startTask is called.
     */
    suspend fun notifyStarted(input: FrameUploadTaskInput) {
        val newDraft = draftTask.copy(
            status = "STARTED",
            creationId = input.creationId,
            source = input.source
        )
        updateTaskInfo(newDraft)
        startTask()
    }

    /**
     * Photos are resized first, then each video gives one frame named after the photo count. For
     * example, with 3 photos and 2 videos the frames are 3.jpg and 4.jpg. Returns null when
     * frameDir is unset or no image was produced.
     */
    suspend fun extractFrames(list: List<CompositionMediaItem>): String? {
        val dir = frameDir ?: return null
        val files = mutableListOf<String>()

        val photoItems = list.filter { !it.isVideo }
        if (photoItems.isNotEmpty()) {
            // Photo items with an empty uri are dropped before resizing.
            val photoUris = photoItems.mapNotNull { item -> item.uri.takeIf { it.isNotEmpty() } }
            files.addAll(CoroutineScopeFactory2.runInScope(ResizePicturesAction(photoUris, dir, this, null)))
        }

        val videoItems = list.filter { it.isVideo }
        videoItems.forEachIndexed { index, videoItem ->
            val videoUri = videoItem.uri
            // Videos with an empty uri or a missing file are skipped without an image.
            if (videoUri.isNotEmpty() && FileUtils5.exists(videoUri)) {
                val num = photoItems.size + index
                val imagePath = try {
                    val extractor = MediaMetadataRetriever()
                    extractor.setDataSource(videoUri)
                    // getFrameAtTime() with no argument returns a representative frame or null.
                    // The retriever is released as soon as the frame is taken.
                    var frame = extractor.frameAtTime
                    extractor.release()

                    if (frame != null) {
                        // Scales the longest side down to 256 px. For example, 1920x1080 gives
                        // scale 0.1333 and 256x144.
                        if (frame.width > 256 || frame.height > 256) {
                            val scale = 256f / max(frame.width, frame.height)
                            val scaled = Bitmap.createScaledBitmap(
                                frame,
                                (frame.width * scale).toInt(),
                                (frame.height * scale).toInt(),
                                true
                            )
                            // createScaledBitmap can return the same bitmap, so the source is
                            // recycled only when a distinct copy was made.
                            if (scaled != frame && !frame.isRecycled) {
                                frame.recycle()
                                BitmapCrashChecker.recordBitmapRecyclePoint(frame)
                            }
                            frame = scaled
                        }
                        val file = LocalFile(dir, "${num}.jpg")
                        saveBitmapToFile(frame, file)
                        // saveBitmapToFile swallows write errors, so the path is still returned
                        // even when the file was not written.
                        if (!frame.isRecycled) {
                            frame.recycle()
                            BitmapCrashChecker.recordBitmapRecyclePoint(frame)
                        }
                        file.absolutePath
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    ToolsLog.error("AutoPickFrameUpload", "extractVideoFrame error: ${e.message}")
                    null
                }

                imagePath?.let { files.add(it) }
            }
        }

        if (files.isEmpty()) {
            return null
        }

        // The collected paths are zipped from dir; the result is what run receives as the zip
        // path.
        return ZipUtils.zip(dir, files)
    }

    suspend fun fetchUploadImageConfig(): UploadImageConfig? {
        // Returns null without a request when the gate is on and no account is logged in.
        if (TrimFeatureGate.isEnabled() && !ServiceLocator30.get().getAccountService().isLogin()) {
            return null
        }
        return try {
            val retrofitService = ServiceLocator30.get().getNetworkService().createRetrofit(
                ServiceManager.get().getService(AVApi::class.java).getApiHost(),
                true,
                UploaderRetrofitService::class.java
            )
            // Requests an upload auth key with purpose "aigc_avatar" from the API host; any
            // exception is logged and yields null.
            val response = retrofitService.getUploadAuthKey(mapOf("purpose" to "aigc_avatar"))
            response.frameUploadConfig
        } catch (e: Exception) {
            ToolsLog.error("AutoPickFrameUpload", "getUploadAuthKey error: ${e.message}")
            null
        }
    }

    companion object {
        @JvmStatic
        fun saveBitmapToFile(bitmap: Bitmap, file: LocalFile) {
            try {
                LocalFileOutputStream(file).use { output ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output)
                }
            } catch (e: Exception) {
                ToolsLog.error("AutoPickFrameUpload", "saveBitmapToFile error: ${e.message}")
            }
        }
    }
}
