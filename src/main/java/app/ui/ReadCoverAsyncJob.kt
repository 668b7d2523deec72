/*
 * Reads a cover bitmap for the crop type, model and path, then switches to IoDispatcher.dispatcher
 * to hand it to the callback.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.withContext

suspend fun readCoverAsyncJob(model: VideoPublishEditModel, cropType: Int, path: String, callback: (Bitmap) -> Unit) {
    TraceLogger.begin("CoverCreationManager@555f.readCoverAsync\$1")
    // readCoverBitmap returns a paired value, and only its first element is used.
    val result = CoverSaver.readCoverBitmap(cropType, model, path).first
    withContext(IoDispatcher.dispatcher) {
        readCoverAsyncAction(result, callback)
    }
    TraceLogger.end("CoverCreationManager@555f.readCoverAsync\$1")
}
