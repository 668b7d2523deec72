package app.ui

import android.graphics.Bitmap
import kotlin.coroutines.suspendCoroutine

class AILiveWatermarkBitmapContinuation(private val imageUrl: String) {
    suspend operator fun invoke(): Bitmap? {
        TraceLogger.begin("I18nWaterMarkImage@1ef3.createAILiveWatermark\$bitmap\$1\$1")

        // suspendCoroutine ignores cancellation, so the caller waits until BitmapResumeCallback
        // resumes; the result may be null.
        return suspendCoroutine<Bitmap?> { cont ->
            val imageRequest = ImageRequestFactory4.fromUrl(this.imageUrl)
            imageRequest.prefetchWithListener(
                BitmapResumeCallback(cont, 1)
            )
        }.also {
            TraceLogger.end("I18nWaterMarkImage@1ef3.createAILiveWatermark\$bitmap\$1\$1")
        }
    }
}
