/*
 * Ensures the image of one text piece is on disk, suspending until the fetch ends in any way. An
 * already downloaded image returns at once; otherwise a fetch over all the model's URLs reports
 * through ImageFetchCallback, whose every outcome runs onDone, built around the continuation.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.common.TextPiece
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS563S0100000_1

class FetchInteractImageContinuation(private val piece: TextPiece, private val helper: IHostFrescoHelper) {
    suspend operator fun invoke() {
        TraceLogger.begin("InteractTextParseUtils@d546.fetchImages\$2\$jobs\$1\$1")

        val imageModel = piece.imageValue.imageModel
        if (helper.isDownloaded(imageModel)) {
            Logger.log("InteractTextParseUtils", "fetchImages skip, already downloaded")
            // Closed here too so the early return leaves the trace section paired.
            TraceLogger.end("InteractTextParseUtils@d546.fetchImages\$2\$jobs\$1\$1")
            return
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            val onDone = AwS528S0100000_1(continuation, 344)
            val fetchFuture = ImageRequestFactory4.fromUrls(ImageUrlList(imageModel.urls)).fetchWithTransformer(
                ImageFetchCallback(onDone)
            )
            // Registered only after the fetch starts, so the handler receives its future.
            continuation.invokeOnCancellation(AwS563S0100000_1(fetchFuture, 205))
        }

        TraceLogger.end("InteractTextParseUtils@d546.fetchImages\$2\$jobs\$1\$1")
    }
}
