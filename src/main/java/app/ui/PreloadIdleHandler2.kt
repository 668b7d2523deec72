/*
 * Runs once when the main queue goes idle: if the controller holds no fragment and this provider
 * is still its current request, it shows the container and creates the shop bag fragment under
 * "live_cart", non-interactive.
 */
package app.ui

import android.os.MessageQueue
import com.ss.android.ugc.aweme.ecommercelive.audience.common.preload.NativePreloadController

internal class PreloadIdleHandler2(
    private val controller: NativePreloadController,
    private val contextProvider: SparkContextProvider,
    private val url: String
) : MessageQueue.IdleHandler {

    override fun queueIdle(): Boolean {
        if (controller.shopBagSparkFragment == null
            && contextProvider == controller.currentRequest
        ) {
            controller.showContainer()
            controller.shopBagSparkFragment =
                controller.createFragment(url, "live_cart", contextProvider)
            controller.sheetContainer.isInteractive = false
            controller.reporter?.report("start_preload", null)
        }
        // Returning false removes the handler after its first run, so a later idle never repeats
        // the preload.
        return false
    }
}
