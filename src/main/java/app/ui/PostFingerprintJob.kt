/*
 * Runs the fingerprint post for the model and request id on Dispatchers2.ioContext, ending the
 * trace span only after that post completes.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.withContext

suspend fun postFingerprintJob(model: VideoPublishEditModel, requestId: String) {
    TraceLogger.begin("AIFingerprintHelper@da60.postFingerprintModel\$1")
    withContext(Dispatchers2.ioContext) {
        aiFingerprintPostCoroutine(model, requestId)
    }
    TraceLogger.end("AIFingerprintHelper@da60.postFingerprintModel\$1")
}
