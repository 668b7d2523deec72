package app.ui

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.flipToCameraEffect(
    smartImage: SmartImageView,
    effect: Effect,
    imageFile: File,
    canReverse: Boolean,
) {
    // The preload starts before the image request is built so the two overlap; it only runs when
    // canReverse is true.
    val effectPreloadDeferrable = if (canReverse) {
        async { preloadReverseEffect() }
    } else {
        null
    }

    // Build a small-size image request for the file, bound to the view
    val request = ImageRequestFactory4.createFromFile(imageFile)
    request.cacheStrategy = PhotoSizeMode.SMALL
    request.targetView = smartImage
    request.addTransformation(DmShotKeys.primary)
    effectPreloadDeferrable?.await() // wait for the preload before going on
    // The view is hidden only after any preload has finished, and before display moves to
    // IoDispatcher.
    smartImage.hide()
    withContext(IoDispatcher) {
        displayInternal(request, effect)
    }
}
