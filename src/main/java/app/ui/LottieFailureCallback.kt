/*
 * Turns a failed Lottie composition load into a null result for a suspended coroutine. The error
 * is logged with the widget's tag only while the widget layout flag is off.
 */
package app.ui

import kotlinx.coroutines.CancellableContinuation

internal class LottieFailureCallback<T : Any>(
    private val continuation: CancellableContinuation<LottieCompositionData?>,
    private val onCancellation: (Throwable) -> Unit,
    private val widget: BulletinLottieImageWidget
) : ResultCallback<T> {
    override fun onResult(throwable: T) {
        if (!HybridFeatureFlags.isWidgetCodeLayoutEnabled()) {
            AppLogger.log(
                /* tag = */
                "bulletin_badge",
                /* msg = */
                "${widget.tag}-BulletinLottieImageWidget: getLottieComposition, onFailure, throwable: $throwable"
            )
        }
        // A continuation that is already cancelled or completed is left alone, because resuming a
        // completed one throws.
        if (continuation.isActive) {
            continuation.resume(null, onCancellation)
        }
    }
}
