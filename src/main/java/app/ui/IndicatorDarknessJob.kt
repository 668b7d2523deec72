/*
 * Computes a darkness result for a cropped region of an image, suspending until the darkness
 * helper resumes the continuation.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AwS563S0100000_1

internal suspend fun IndicatorDarknessJob(
    cropLeft: Float,
    cropTop: Float,
    cropRight: Float,
    cropBottom: Float,
    image: Image,
    cancellable: Boolean
): Any? {
    TraceLogger.startTrace("ImageColorHelper\$Companion@66ea.processIndicatorDarkness\$2")
    // The flag picks the coroutine form: here the wait cannot be cut short, and the helper's
    // return value is ignored.
    if (!cancellable) {
        val result: Any? = suspendCoroutine { continuation ->
            ImageDarknessHelper.processDarkness(
                image,
                cropLeft,
                cropTop,
                cropRight,
                cropBottom,
                continuation
            )
        }
        TraceLogger.stopTrace("ImageColorHelper\$Companion@66ea.processIndicatorDarkness\$2")
        return result
    } else {
        // Here the helper's returned future is kept so that a cancellation handler can receive it.
        val result: Any? = suspendCancellableCoroutine { continuation ->
            val future = ImageDarknessHelper.processDarkness(
                image,
                cropLeft,
                cropTop,
                cropRight,
                cropBottom,
                continuation
            )
            continuation.invokeOnCancellation(AwS563S0100000_1(future, 363))
        }
        // Both branches stop the trace before returning the resumed value.
        TraceLogger.stopTrace("ImageColorHelper\$Companion@66ea.processIndicatorDarkness\$2")
        return result
    }
}
