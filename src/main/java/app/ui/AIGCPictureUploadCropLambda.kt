/*
 * Crops one picture for upload on the crop dispatcher and wraps a successful result in a
 * HandleResult. When the result is null or its retCode is nonzero, it appends the input path to
 * the shared failedPictures list and returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCPictureUploadHandler
import com.ss.android.vesdk.algorithm.VEFaceDetectCropResult

class AIGCPictureUploadCropLambda(
    private val handler: AIGCPictureUploadHandler,
    private val path: String,
    private val failedPictures: MutableList<String>,
) {

    suspend fun invoke(): AIGCPictureUploadHandler.HandleResult? {
        TraceLogger.begin("AIGCPictureUploadHandler@a7fd.cropAndCheckValid\$tempResult\$1")
        val tempResult: AIGCPictureUploadHandler.HandleResult?
        val resultPath: String? = null
        val smashPath: String? = null
        val slowPath: String? = AigcPathHelper.getAigcFilePath("/${path.hashCode()}_slow.jpeg")
        val result = CoroutineKt.withContext(
            ImageCropExecutors.cropDispatcher,
            CropAndCheckBlock(path, handler, resultPath, smashPath, slowPath, null)
        ) as VEFaceDetectCropResult?
        if (result == null || result.retCode != 0) {
            failedPictures.add(path)
            tempResult = null
        } else {
            tempResult = AIGCPictureUploadHandler.HandleResult(result, resultPath, smashPath, slowPath)
        }
        TraceLogger.end("AIGCPictureUploadHandler@a7fd.cropAndCheckValid\$tempResult\$1")
        return tempResult
    }
}
