/*
 * Loads a low-resolution header image for an ImageRequest2. When the low-image switch is off and a
 * local copy exists, the copy is delivered at once and a load record with the cached file size is
 * logged on the main dispatcher. Otherwise, if the request allows low images, a prefetch is
 * started whose callback receives the same tracking payload.
 */
package app.ui

import android.graphics.drawable.BitmapDrawable
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpHeaderImageOptSetting
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpHeaderOpt
import kotlinx.coroutines.withContext

class LowImgLoadCoroutine(private val request: ImageRequest2) {
    suspend fun run() {
        atrace("HeaderLowImgRep\$LowImgLoadTask@9a75.start\$1") {
            // Tracking payload shared with the log step or the prefetch callback, keyed
            // "pdp_lower" and holding only the request URI.
            val trackCtx = CellPayload()
            trackCtx.key = "pdp_lower"
            trackCtx.setImages(ImageUrlList(java.util.Collections.singletonList(request.uri)))

            if (!EcPdpHeaderOpt.isLowImgEnabled()) {
                // A local copy exists: show it right away and record the load.
                if (ImageLoader11.hasLocalCopy(request.uri)) {
                    val localDrawable = ImageLoader11.getLocalPath(request.uri)
                    val drawable = BitmapDrawable(request.context.resources, localDrawable)
                    request.drawable = drawable
                    request.deliver(drawable)

                    val originUrl = request.uri
                    trackCtx.url = originUrl
                    trackCtx.startTime = android.os.SystemClock.uptimeMillis()
                    trackCtx.loaded = true
                    trackCtx.count++

                    val sizeRef = LongRef()
                    // Size lookup failures are swallowed, and a null cache file records 0.
                    runCatching {
                        val file = ImageRequestFactory.getInstance()
                            .getCacheFile(UriProtector.parse(originUrl))
                        sizeRef.element = file?.length() ?: 0L
                    }

                    // Runs the completion log on the main dispatcher and returns without
                    // prefetching.
                    withContext(Dispatchers2.mainDispatcher, ImageLogCompleteSuspend(trackCtx, sizeRef))
                    return@atrace
                }
            }

            if (!request.lowEnabled) {
                return@atrace
            }

            val loadRequest = ImageLoader11.newRequest(request.uri)
            if (EcPdpHeaderImageOptSetting.get().headerLowImageResize) {
                val dims = ScreenInfo.parseCoordinates(request.uri)
                // Override dimensions apply only when the URI yields a coordinate pair.
                if (dims != null) {
                    loadRequest.overrideWidth = dims.first
                    loadRequest.overrideHeight = dims.second
                }
            }
            loadRequest.setTag("HeaderLowImgRep")
            loadRequest.prefetchWithListener(ImageLoadCallback22(request, trackCtx, 0))
        }
    }
}
