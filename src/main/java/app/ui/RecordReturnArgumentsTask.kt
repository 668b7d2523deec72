/*
 * Builds the result of a recording and then hands it to the main thread. For a photo, a
 * preparation task runs with a fresh id from the process. For a video, the file is first
 * compressed if the process needs it, and then a cover is built. Each async child is awaited at
 * once, so the steps run one after another in the caller's scope.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.ReturnEcommerceCommentModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class RecordReturnArgumentsTask(
    private val isVideo: Boolean,
    private val process: ExteriorMediaProcess,
    private val filePath: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each nested async block opens and closes its own trace id inside this one.
        val traceId: String = "ExteriorMediaProcess@c447.buildRecordReturnArguments\$1"
        TraceLogger.begin(traceId)
        val resultArg: ReturnEcommerceCommentModel
        if (!isVideo) {
            val mediaId = process.idProvider.get()
            val task = scope.async(block = RecordPreparationTask(process, filePath, mediaId))
            resultArg = task.await()
        } else {
            var forBase64Path: String
            if (process.needsCompress()) {
                val outputPath = process.compressOutputPath()
                val compressTask = scope.async {
                    val traceId = "ExteriorMediaProcess@c447.buildRecordReturnArguments\$1\$result\$compressResult\$compressTask\$1"
                    TraceLogger.begin(traceId)
                    val compressResult = process.compressMedia(filePath, null, outputPath, "shoot")
                    TraceLogger.end(traceId)
                    return@async compressResult
                }
                forBase64Path = compressTask.await()
            } else {
                forBase64Path = filePath
            }
            val coverTask = scope.async {
                val traceId = "ExteriorMediaProcess@c447.buildRecordReturnArguments\$1\$result\$coverTask\$1"
                TraceLogger.begin(traceId)
                // The cover always reads the original file, and forBase64Path is the compressed
                // output only when compression ran.
                val coverResult = process.processCover(-1, filePath, forBase64Path, "shoot")
                TraceLogger.end(traceId)
                return@async coverResult
            }
            resultArg = coverTask.await()
        }
        // withContext suspends until the main-thread build returns, so the trace closes after it.
        withContext(Dispatchers.Main, ReturnArgsBuildTask(resultArg, process, isVideo, filePath))
        TraceLogger.end(traceId)
    }
}
