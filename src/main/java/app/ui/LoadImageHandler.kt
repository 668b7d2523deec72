/*
 * Handles an image-color bridge call. An empty image URL is answered with an error through the
 * callback. Any other URL gets an image request that is preloaded asynchronously, with a
 * ColorExtractCallback wrapping the callback as the listener. The request is started from the
 * calling thread unless that is the main thread, in which case it first moves to a background
 * executor.
 */
package app.ui

import android.os.Looper
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel

internal class LoadImageHandler : app.ui.LoadImageBaseHandler() {

    override fun handle(
        xBaseModel: XBaseParamModel,
        callback: CompletionBlock,
        platformType: BridgePlatformType
    ) {

        // The cast throws if the bridge passes a model of another type.
        val params = xBaseModel as ColorExtractConfig


        val urlStr = params.imageUrl

        if (urlStr.isNullOrEmpty()) {
            app.ui.BridgeCallbacks.finishWithError(callback, 0, "image url is empty", null, 4)
            return
        }
        if (Looper.getMainLooper().thread != ViewUtils5.currentThread()) {
            val listener = app.ui.ColorExtractCallback(callback, params, this, 0)
            val request = app.ui.ImageRequestFactory4.create(params.imageUrl)
            request.executor = app.ui.ImageExecutors
            request.preloadAsyncWithListener(listener)
        } else {

            // 主线程上切到后台线程再加载
            app.ui.ExecutorHolder11.getExecutor().execute {
                val listener = app.ui.ColorExtractCallback(callback, params, this, 0)
                val request = app.ui.ImageRequestFactory4.create(params.imageUrl)
                request.executor = app.ui.ImageExecutors
                request.preloadAsyncWithListener(listener)
            }
        }
    }
}
