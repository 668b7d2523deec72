/*
 * Warms caches for the Eoy assets, but only when the Lottie files exist and pass validation. It
 * first queues the optional background image for Fresco's disk cache. It then runs the Lottie
 * preload check on the IO dispatcher.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object EoyAssetPreloader {
    suspend fun preloadEoyAssets(context: Context) {
        if (EoyLottieResources.isEoyLottieFileExists() && EoyLottieResources.isEoyLottieValid()) {
            // The background is resolved only when EoyCelebrationHelper enables it and the file is
            // found; either miss leaves the URI null, which skips the prefetch.
            val backgroundUri =
                if (EoyCelebrationHelper.isBackgroundEnabled()) EoyLottieResources.getBackgroundFile("create_tab_eoy_background.png")?.let(
                    Uri::fromFile
                ) else null
            val backgroundRequest = backgroundUri?.let {
                ImageRequestBuilder.newBuilderWithSource(it).build()
            }
            backgroundRequest?.let {
                Fresco.getImagePipeline().prefetchToDiskCache(
                    it,
                    context
                )
            }
            // runCatching captures a failure from the preload check and discards it, so that
            // failure does not propagate to the caller.
            runCatching {
                withContext(Dispatchers.IO) {
                    EoyLottiePreloadCheck()
                }
            }
        }
    }
}
