/*
 * Prepares and then adds a red-envelope portal shortcut with a lottie. It first runs a background
 * step that gets the image model, the result holders and the latch. A second background step gets
 * only the latch. A final main-dispatcher step on the widget gets the loaded bitmaps, the lottie
 * and index holders, and the message and payload.
 */
package app.ui

import android.graphics.Bitmap
import android.net.Uri
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.envelope.model.RedEnvelopeInfoModel4FE
import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.withContext

suspend fun addPortalShortCutWithLottieCoroutine(
    imageModel: ImageModel,
    loadedImageModel: ValueBox<ImageModel?>,
    portalLottie: ValueBox<PortalLottieData?>,
    latch: CountDownLatch,
    loadedBitmap1: ValueBox<Bitmap?>,
    loadedBitmap2: ValueBox<Bitmap?>,
    imageLoadState: BooleanHolder,
    widget: RedEnvelopeWidget,
    portalIndex: ValueBox<String?>,
    message: String,
    item: RedEnvelopeInfoModel4FE,
    visible: Boolean,
    payload: Uri
) {
    TraceLogger.begin("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie${'$'}2")
    // The first step receives the empty holders (loaded image model, lottie, both bitmaps, load
    // state) that the later main-thread step reads.
    withContext(CoroutineDispatchers.defaultDispatcher) {
        portalShortCutLottieCoroutine(imageModel, loadedImageModel, portalLottie, latch, loadedBitmap1, loadedBitmap2, imageLoadState, widget)
    }
    withContext(CoroutineDispatchers.defaultDispatcher) {
        // This step runs only after the first has returned, because withContext suspends until its
        // block completes.
        portalShortCutLottieCoroutine(latch)
    }
    // Widget work happens on the main dispatcher, after both background steps have returned.
    withContext(CoroutineDispatchers.mainDispatcher) {
        widget.portalShortCutLottieCoroutine(loadedBitmap1, loadedBitmap2, portalIndex, portalLottie, imageLoadState, message, item, visible, payload)
    }
    TraceLogger.end("RedEnvelopeWidget@65b2.addPortalShortCutWithLottie${'$'}2")
}
