/*
 * Hands a loaded Lottie composition back to a suspended coroutine. Success is logged with the
 * widget's tag only while the widget layout flag is off.
 */
package app.ui

import kotlinx.coroutines.CancellableContinuation

internal class LottieSuccessCallback<T : Any>(
    private val continuation: CancellableContinuation<LottieCompositionData?>,
    private val onCancellation: (Throwable) -> Unit,
    private val widget: BulletinLottieImageWidget
) : ResultCallback<T> {
    override fun onResult(composition: T) {
        if (!HybridFeatureFlags.isWidgetCodeLayoutEnabled()) {
            AppLogger.log(
                /* tag = */
                "bulletin_badge",
                /* msg = */
                "${widget.tag}-BulletinLottieImageWidget: getLottieComposition, onSuccess, composition"
            )
        }
        if (continuation.isActive) {
            // The cast requires the result to be a LottieCompositionData at runtime. Any other
            // type throws ClassCastException here instead of resuming.
            continuation.resume(composition as LottieCompositionData, onCancellation)
        }
    }
}
