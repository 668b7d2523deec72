/*
 * Creates hybrid container views for URLs by delegating to the IHybridContainerService obtained
 * from the service locator, and maps raw URLs through UriHelper.extract.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.browser.IHybridContainerService
import kotlin.jvm.internal.AwS388S0200000_29

class HybridContainerBridge : HybridContainerFactory {

    override fun transformUrl(rawUrl: String): String {
        return UriHelper.extract(rawUrl)
    }

    override fun createView(
        context: Context,
        url: String,
        callback: AwS388S0200000_29
    ): SparkView {
        val service = ServiceLocator26
            .get(IHybridContainerService::class.java)
        return service.openContainer(context, url, null, false, callback)
    }
}
