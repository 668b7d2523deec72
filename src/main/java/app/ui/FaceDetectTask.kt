/*
 * Counts faces in a task's input images. run wraps the job in a 60-second timeout. runDetection
 * resolves URIs to local paths, makes sure the face models are present, decodes each file so its
 * longer side is at most 360 px, and passes each bitmap to a native scan whose result size becomes
 * that image's face count. The modelsUpToDate field is written by the model check and the download
 * callback, then copied into the output. Per-image failures fall back to a count of 1, and
 * whole-task failures produce a FAILED output instead of throwing.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.ss.android.ttve.nativePort.TEVideoUtils
import com.ss.android.ugc.aweme.aigc.asynctask.FaceDetectTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.FaceDetectTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.vesdk.algorithm.VEBachAlgorithmParam
import com.ss.android.vesdk.algorithm.VEFaceDetectResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Runs as an upload child task; the output's faceCounts hold one entry per successfully decoded
 * image, in input order.
 */
class FaceDetectTask : AbstractChildUploadTask<TaskInput, FaceDetectTaskOutput>() {

    override val type: String get() = TaskType6.FACE_DETECT.type
    override val typeName: String get() = CreationUploadType.FACE_DETECT.typeName

    /**
     * Shared state: ensureModelsAvailable and the download callback set it, and runDetection
     * copies it into the output, so it reflects the most recent model check.
     */
    var modelsUpToDate = false

    companion object {
        /**
         * Cap in pixels for the longer side of each bitmap sent to detection.
         */
        private const val MAX_SIZE = 360
        /**
         * These names must match the alg_model list in the graph JSON in detectFaceCount, since
         * both refer to the same models.
         */
        val MODEL_NAMES = listOf("tt_face", "tt_face_extra")

        /**
         * Expects options already filled by a bounds-only decode; if outWidth and outHeight are
         * still 0, the sample size stays 1 and the full image is decoded.
         */
        fun decodeScaledBitmap(file: LocalFile, options: BitmapFactory.Options): Bitmap? {
            // Doubles the sample size while both halved dimensions still reach 720 px
            var inSampleSize = 1
            if (options.outHeight > 720 || options.outWidth > 720) {
                val halfHeight = options.outHeight / 2
                val halfWidth = options.outWidth / 2
                // Example: for 3000x4000 the halves are 1500x2000, so the loop goes 1 to 2
                // (750x1000 still reach 720) to 4 (375 is below 720, so it stops), and the image
                // decodes at about 750x1000.
                while (halfHeight / inSampleSize >= 720 && halfWidth / inSampleSize >= 720) {
                    inSampleSize *= 2
                }
            }

            val loadOptions = BitmapFactory.Options().apply {
                this.inSampleSize = inSampleSize
                this.inPreferredConfig = Bitmap.Config.ARGB_8888
            }

            return LocalFileInputStream(file).use {
                BitmapFactory.decodeStream(it, null, loadOptions)
            }
        }

        fun createFailedOutput(imageCount: Int): FaceDetectTaskOutput {
            // Each image counts as one face, the same value used for per-image failures, so a
            // failed task yields a list of 1s as long as the input.
            val faceCounts = List(imageCount) { 1 }
            return FaceDetectTaskOutput(
                status = "FAILED",
                faceCounts = faceCounts
            )
        }
    }

    override suspend fun run(taskInput: TaskInput): FaceDetectTaskOutput {
        val startTime = System.currentTimeMillis()
        val input = taskInput as? FaceDetectTaskInput
        
        return try {
            // TimeoutCancellationException is an Exception subclass, so its catch must come before
            // the general one or timeouts would be reported as execution failures.
            withTimeout(60000L) { runDetection(input, startTime) }
        } catch (e: TimeoutCancellationException) {
            handleTimeout()
        } catch (e: Exception) { 
            handleFailure(e, input)
        }
    }

    suspend fun runDetection(input: FaceDetectTaskInput?, startTime: Long): FaceDetectTaskOutput {
        // A null input, or an input of another TaskInput type, finishes with the output's default
        // fields and does no detection.
        if (input == null) return FaceDetectTaskOutput("FINISHED")
        
        super.run(input)
        // The resolved input is stored as the task's param, or an empty string when it cannot be
        // resolved.
        updateTaskInfoLocked(taskInfo.copy(param = InputResolver.resolve(input) ?: ""))

        val imageUris = input.imageUriList
        // Only the first URI is checked; when it is empty for one of the two listed sources,
        // detection is skipped and an empty count list is returned.
        if (checkImageUri(imageUris.firstOrNull(), input.source)) {
            return FaceDetectTaskOutput("FINISHED", faceCounts = emptyList(), costTime = System.currentTimeMillis() - startTime, modelUpToDate = modelsUpToDate, hash = null)
        }

        // URIs that cannot be converted are dropped, so later lists can be shorter than imageUris
        // and indices no longer line up with it.
        val validLocalPaths = imageUris.mapNotNull { uri ->
            try {
                UriHelper.toLocalPath(AppContextHolder7.getContext(), uri.toUri())
            } catch (e: Exception) {
                logError("FaceDetectTask: Failed to convert URI to path: $uri, error: ${e.message}")
                null
            }
        }

        // Suspends until the models are found or a download finishes; the 60-second timeout in run
        // also bounds this wait.
        ensureModelsAvailable()

        // Decoding runs on the IO dispatcher because it reads files and allocates large bitmaps.
        val bitmaps = withContext(Dispatchers.IO) {
            validLocalPaths.mapNotNull { loadScaledBitmap(it) }
        }

        // When no image could be decoded, the failed output is sized to all input URIs, not to the
        // valid paths.
        if (bitmaps.isEmpty()) return createFailedOutput(imageUris.size)

        val faceCounts = bitmaps.mapIndexed { index, bitmap ->
            try {
                detectFaceCount(bitmap).also { logInfo("FaceDetectTask: Image ${index + 1}: detected $it faces") }
            } catch (e: Exception) {
                logError("FaceDetectTask: Face detection failed for image ${index + 1}: ${e.message}")
                1 // Fallback to 1 on failure
            }
        }

        val costTime = System.currentTimeMillis() - startTime
        // The hash is taken over all input URIs joined with commas, including those that failed to
        // load.
        val hash = FileNameHasher.hash(imageUris.joinToString(","))
        
        return FaceDetectTaskOutput(
            status = "FINISHED",
            faceCounts = faceCounts,
            costTime = costTime,
            modelUpToDate = modelsUpToDate,
            hash = hash
        )
    }

    /**
     * Returns true when detection can be skipped for this source.
     */
    suspend fun checkImageUri(imageUri: String?, source: com.ss.android.ugc.aweme.aigc.asynctask.Source?): Boolean {
        // A null or empty URI for any other source is reported, but the method still returns
        // false, so detection goes on with whatever paths remain.
        if (imageUri.isNullOrEmpty()) {
            if (source in listOf(Source.EDITOR_PRO_AIGC_T2V, Source.EDIT_AI_PLAYGROUND)) return true
            logError("FaceDetectTask: Image URI is null or empty")
            reportError(7006, "imageUri null", null, null)
        }
        return false
    }

    /**
     * 处理检测失败
     */
    suspend fun handleFailure(e: Exception, input: FaceDetectTaskInput?): FaceDetectTaskOutput {
        logError("FaceDetectTask: Task execution failed: ${e.message}")
        reportError(7003, "Execution exception: ${e.message}", null, null)
        // The count list matches the input's URI count, or is empty when the input is null.
        return createFailedOutput(input?.imageUriList?.size ?: 0)
    }

    /**
     * 处理超时
     */
    suspend fun handleTimeout(): FaceDetectTaskOutput {
        logError("FaceDetectTask: Task timeout after 60000ms")
        reportError(7003, "Task execution timeout", null, null)
        // A count of 0 makes faceCounts empty, because the input is not available here.
        return createFailedOutput(0)
    }

    /**
     * 加载并缩放图片
     */
    fun loadScaledBitmap(localPath: String): Bitmap? {
        val localFile = LocalFile(localPath)
        if (!localFile.exists()) {
            logError("FaceDetectTask: Image file does not exist: $localPath")
            return null
        }

        return try {
            // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills outWidth
            // and outHeight, which the next steps need.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            LocalFileInputStream(localFile).use {
                BitmapFactory.decodeStream(it, null, options)
            }

            val width = options.outWidth
            val height = options.outHeight
            if (width <= 0 || height <= 0) {
                logError("FaceDetectTask: Invalid image dimensions: $localPath")
                return null
            }

            // Example: a 3000x4000 image gives scale 360/4000 = 0.09, so the target is 270x360.
            // Images already within 360 px keep scale 1.
            val scale = if (width > MAX_SIZE || height > MAX_SIZE) (MAX_SIZE.toFloat() / max(width, height)) else 1f
            val targetWidth = DimenUtils3.round(width * scale)
            val targetHeight = DimenUtils3.round(height * scale)

            // Sampling only shrinks by powers of two, so the decoded size usually differs from the
            // target, for example 750x1000 in the example above.
            val decodedBitmap = decodeScaledBitmap(localFile, options) ?: return null
            
            if (decodedBitmap.width != targetWidth || decodedBitmap.height != targetHeight) {
                val matrix = Matrix().apply { 
                    postScale(targetWidth.toFloat() / decodedBitmap.width, targetHeight.toFloat() / decodedBitmap.height)
                }
                // Resamples with filtering to the exact target size computed above.
                Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.width, decodedBitmap.height, matrix, true)
            } else {
                decodedBitmap
            }
        } catch (e: Exception) {
            logError("FaceDetectTask: Failed to load bitmap: $localPath, error: ${e.message}")
            null
        }
    }

    /**
     * 确保模型可用
     */
    suspend fun ensureModelsAvailable(): Boolean {
        return try {
            // The coroutine resumes either right away when every model is usable or later from the
            // download callback. Any exception gives false.
            suspendCancellableCoroutine { cont ->
                val resourceDownloader = ResourceService.getInstance().getResourceFinder()
                
                val needDownloadModels = MODEL_NAMES.filter { name ->
                    val needDownload = !(resourceDownloader.isResourceAvailable(name) &&
                        resourceDownloader.realFindResourceUri(0, null, name) != "asset://md5_error")
                    if (needDownload) {
                        logInfo("FaceDetectTask: Model needs download: $name")
                    }
                    needDownload
                }

                if (needDownloadModels.isEmpty()) {
                    modelsUpToDate = true
                    logInfo("FaceDetectTask: All models are up to date")
                    cont.resumeBooleanState(true)
                } else {
                    modelsUpToDate = false
                    // The continuation is handed to the download callback, which is the only place
                    // this branch resumes it.
                    downloadModels(needDownloadModels, cont)
                }
            }
        } catch (e: Exception) {
            logError("FaceDetectTask: Failed to ensure models available: ${e.message}")
            false
        }
    }

    fun downloadModels(models: List<String>, cont: Continuation<Boolean>) {
        logInfo("FaceDetectTask: Downloading models: $models")
        ResourceService.getInstance().fetchResources(
            arrayOf(""),
            mapOf("models" to models),
            object : ModelDownloadCallback {
                override fun onDownloadProgress(result: String) {
                    logInfo("FaceDetectTask: Downloading models: $result")
                }

                override fun onDownloadComplete(
                    completeSuccess: Boolean,
                    success: Boolean,
                    error: String?
                ) {
                    // Set to false even after a successful download, so any run that had to
                    // download reports modelUpToDate as false.
                    modelsUpToDate = false
                    logInfo("FaceDetectTask: Model download finished: complete=$completeSuccess, success=$success, error=$error")
                    // Resumes true only when both flags are true.
                    cont.resume(completeSuccess && success)
                }
            }
        )
    }

    /**
     * 执行人脸检测
     */
    fun detectFaceCount(bitmap: Bitmap): Int {
        return try {
            // Algorithm type 0 with the graph below: a blit node sized 360x640 feeds the face
            // node, which loads the same two models as MODEL_NAMES.
            val param = VEBachAlgorithmParam().apply {
                setAlgorithmType(0)
                this.bitmap = bitmap
                algorithmConfig =
                    """
            {
              "version": "1.0",
              "mode": 2,
              "name": "AlgorithmGraph_XycsbOBcxcvn",
              "model_names": {
                "alg_model": ["tt_face", "tt_face_extra"]
              },
              "nodes": [
                {
                  "name": "blit_0",
                  "type": "blit",
                  "config": {
                    "size": {"width": 360, "height": 640},
                    "keyMaps": {
                      "intParam": {}, "floatParam": {},
                      "stringParam": {}, "pathParam": {}
                    }
                  }
                },
                {
                  "name": "face_0",
                  "type": "face",
                  "config": {
                    "keyMaps": {
                      "intParam": {
                        "face_detect_mode": 262144,
                        "face_detect_ability": 1
                      },
                      "floatParam": {},
                      "stringParam": {},
                      "pathParam": {}
                    }
                  }
                }
              ],
              "links": [
                {"fromNode": "blit_0", "fromIndex": 0, "toNode": "face_0", "toIndex": 0}
              ]
            }
        """
            }

            val results = TEVideoUtils.scanPicture(param)
            if (results.isNullOrEmpty()) {
                logInfo("FaceDetectTask: Face detection returned empty results")
                return 1
            }

            // The count is the size of the first result's info list, so a scan that finds no face
            // returns 0. A missing or differently typed result falls back to 1.
            val faceNum = (results[0] as? VEFaceDetectResult)?.faceDetectInfo?.info?.size ?: 1
            logInfo("FaceDetectTask: Successfully detected $faceNum faces")
            faceNum
        } catch (e: Exception) {
            logError("FaceDetectTask: Face detection scan failed: ${e.message}")
            1
        }
    }
}
