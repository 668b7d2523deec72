/*
 * Suspending step that runs jumpToResultBody on IoDispatcher.dispatcher with its arguments
 * unchanged, wrapped in a trace section.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity
import kotlinx.coroutines.withContext

suspend fun jumpToResultWork(
    imagePath: String, imageBitmap: Bitmap?, onResult: (Bitmap) -> Unit,
    startTime: Long, activity: EcTakePhotoActivity
) {
    TraceLogger.begin("EcTakePhotoActivity@354a.jumpToResult${'$'}7")
    // If the body calls onResult directly, that call happens within this IO context.
    withContext(IoDispatcher.dispatcher) {
        jumpToResultBody(imagePath, imageBitmap, onResult, startTime, activity)
    }
    TraceLogger.end("EcTakePhotoActivity@354a.jumpToResult${'$'}7")
}
