/*
 * Suspends until an image request for the header image finishes, then returns whatever value its
 * callback resumes with, all inside a trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.AwS563S0100000_1

internal suspend fun HeaderImageDarknessJob(image: Image): Any? {
    TraceLogger.startTrace("ImageColorHelper\$Companion@66ea.processHeaderImageDarkness\$2")
    val result: Any? = suspendCancellableCoroutine { continuation ->
        val future = ImageRequestFactory4.request(image.toImageUrlModel())
            .submit(ImageCallback(continuation, 5))
        // If the waiting coroutine is cancelled, this handler receives the submitted request's
        // future.
        continuation.invokeOnCancellation(AwS563S0100000_1(future, 362))
    }
    TraceLogger.stopTrace("ImageColorHelper\$Companion@66ea.processHeaderImageDarkness\$2")
    return result
}
