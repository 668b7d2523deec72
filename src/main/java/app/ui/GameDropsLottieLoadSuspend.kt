/*
 * Loads an optional icon bitmap through Fresco and suspends until the subscriber resumes with it.
 * It then passes that bitmap to the Lottie view in two ways: through a composition-loaded listener
 * and through GameDropsBitmapContinuation setup. The setup is capped at twenty seconds. After a
 * half-second pause, the doze step runs on the main dispatcher. The bitmap is fetched first so
 * that both consumers get the decoded value.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.bytedance.mt.protector.impl.UriProtector
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.drawee.backends.pipeline.Fresco
import app.ui.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

suspend fun GameDropsShortCardAgent.loadGameDropsShortCardWithLottie(
    hasBitmap: Boolean,
    context: Context?,
    dozeHelper: DozeHelper
) {
    var iconBitmap: Bitmap? = null
    if (hasBitmap) {
        if (context != null) {
            // Decode the icon at 198x198 and wait for the subscriber to deliver it.
            iconBitmap = suspendCancellableCoroutine { cont ->
                val request = ImageRequestBuilder.newBuilderWithSource(UriProtector.parse(iconUrl))
                    .setResizeOptions(ResizeOptions(198, 198))
                    .build()
                Fresco.getImagePipeline().fetchDecodedImage(request, context)
                    .subscribe(IconBitmapSubscriber(cont), CallerThreadExecutor.getInstance())
            }
        }
        // The listener is added even when there is no context; it then receives a null bitmap.
        lottieView?.addLottieOnCompositionLoadedListener { composition ->
            setComposition(composition, iconBitmap)
        }
    }
    // Copying lottieView into a local value lets the null check hold for the call below.
    val lottie = lottieView
    if (lottie != null) {
        // If setup runs past 20000 ms, withTimeout throws. The pause and the doze step are then
        // skipped.
        withTimeout(20_000L) {
            GameDropsBitmapContinuation(lottie, iconBitmap).setupAndInit()
        }
    }
    delay(500)
    withContext(Dispatchers.Main) {
        dozeHelper.dozeGameDropsCard()
    }
}
