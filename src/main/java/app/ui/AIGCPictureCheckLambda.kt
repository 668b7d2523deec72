/*
 * Crops one picture through the handler and wraps a successful crop in a HandleResult. When the
 * result is null or its retCode is nonzero, it appends the input path to the shared failedPictures
 * list and returns null. Trace markers bracket the run.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCPictureHandler
import com.ss.android.vesdk.algorithm.VEFaceDetectCropResult

class AIGCPictureCheckLambda(
    private val handler: AIGCPictureHandler,
    private val path: String,
    private val failedPictures: MutableList<String>,
) {

    suspend fun invoke(): AIGCPictureHandler.HandleResult? {
        TraceLogger.begin("AIGCPictureHandler@13c6.checkValidAndUpload\$continueRun\$1\$tempResult\$1")
        // Fast mode names the _bingo and _smash files and leaves _slow null; otherwise only _slow
        // is named. Each name is built from path.hashCode(), so one input path always maps to the
        // same file names.
        val resultPath: String? = if (handler.isFastPath) {
            AIGCPictureHandler.Companion.resolvePath("/${path.hashCode()}_bingo.jpeg")
        } else {
            null
        }
        val slowPath: String? = if (handler.isFastPath) {
            AIGCPictureHandler.Companion.resolvePath("/${path.hashCode()}_smash.jpeg")
        } else {
            null
        }
        val noFlagPath: String? = if (!handler.isFastPath) {
            AIGCPictureHandler.Companion.resolvePath("/${path.hashCode()}_slow.jpeg")
        } else {
            null
        }
        val result: VEFaceDetectCropResult? = handler.cropAndGetInformation(path, resultPath, slowPath, noFlagPath)
        val handleResult = if (result == null || result.retCode != 0) {
            failedPictures.add(path)
            null
        } else {
            AIGCPictureHandler.HandleResult(result, resultPath, slowPath, noFlagPath)
        }
        TraceLogger.end("AIGCPictureHandler@13c6.checkValidAndUpload\$continueRun\$1\$tempResult\$1")
        return handleResult
    }
}
