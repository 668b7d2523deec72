package app.ui

import android.graphics.drawable.Drawable
import kotlinx.coroutines.withContext

/**
 * GeckoRemoteImage协程加载启动函数
 */
suspend fun GeckoRemoteImage.startGeckoRemoteImageLoad(loader: GeckoRemoteImageLoader) {
    var drawable: Drawable? = null

    // Any exception, including cancellation, is only logged and leaves drawable null, so onLoaded
    // may receive null.
    try {
        drawable = withContext(CoroutineDispatchers.ioDispatcher) {
            startGeckoRemoteImageLoadCoroutine()
        }
    } catch (ex: Exception) {
        LiveLog.error(ex.message)
    }

    // Deliver the result only while the loader is still active
    if (loader.isActive) {
        drawableCallback?.onLoaded(drawable)
    }
}
