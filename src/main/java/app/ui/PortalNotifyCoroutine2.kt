/*
 * Runs a fixed sequence of portal notification steps, passing the shared mutable holders and latch
 * from step to step. Two image steps run first, one for each image model, then a step for the
 * lottie view and a step that takes only the latch, all on the default dispatcher. A final step on
 * the main dispatcher gets every holder. The whole sequence sits inside one trace span.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.View
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.model.EnvelopePortalMessage
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.withContext

suspend fun notifyPortalCoroutine(
    imageModel1: ImageModel,
    imageLoadState1: BooleanHolder,
    loadedBitmap1: ValueBox<Bitmap?>,
    latch: CountDownLatch,
    imageModel2: ImageModel,
    imageLoadState2: BooleanHolder,
    loadedBitmap2: ValueBox<Bitmap?>,
    portalLottieView: ValueBox<View?>,
    videoPlayerStarted: BooleanHolder,
    message: EnvelopePortalMessage,
    widget: PortalWidget,
    widgetManagerDeferred: PendingTask,
    portalTitle: ValueBox<String?>,
    portalSubtitle: ValueBox<String?>,
    portalAnimator: ValueBox<ValueAnimator?>
) {
    TraceLogger.begin("PortalLeaf@b89.notifyPortal${'$'}4")
    // Each withContext suspends the caller until its block returns, so these steps run one after
    // another, never in parallel.
    withContext(CoroutineDispatchers.defaultDispatcher) {
        portalNotifyCoroutine2(imageModel1, imageLoadState1, loadedBitmap1, latch)
    }
    withContext(CoroutineDispatchers.defaultDispatcher) {
        portalNotifyCoroutine2(imageModel2, imageLoadState2, loadedBitmap2, latch)
    }
    // startTime is read only after both image steps finish, so any timing based on it in the view
    // step leaves out image loading.
    val startTime = System.currentTimeMillis()
    val elapsedTime = ElapsedTime()
    withContext(CoroutineDispatchers.defaultDispatcher) {
        portalLottieView.portalNotifyCoroutine2(videoPlayerStarted, elapsedTime, startTime, latch)
    }
    withContext(CoroutineDispatchers.defaultDispatcher) {
        portalNotifyCoroutine2(latch)
    }
    // This step starts only after every background step above has returned. It gets the same
    // holders and the elapsedTime instance they were given.
    withContext(CoroutineDispatchers.mainDispatcher) {
        portalNotifyCoroutine2(
            imageLoadState2, imageLoadState1, videoPlayerStarted, message, widget,
            loadedBitmap1, loadedBitmap2, widgetManagerDeferred,
            portalLottieView, portalTitle, portalSubtitle, portalAnimator, elapsedTime
        )
    }
    TraceLogger.end("PortalLeaf@b89.notifyPortal${'$'}4")
}
