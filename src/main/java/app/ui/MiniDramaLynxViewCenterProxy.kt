/*
 * Gives a single application-wide IMiniDramaLynxViewCenterService that forwards each call
 * unchanged to an implementation found through pluggableSpi. Creating views, callbacks and spark
 * contexts, opening and updating cards, and releasing them all use that one delegate.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.xplatform.service.IMiniDramaLynxViewCenterService

object MiniDramaLynxViewCenterProxy : IMiniDramaLynxViewCenterService {
    private val service: IMiniDramaLynxViewCenterService

    init {
        // If pluggableSpi finds no implementation, checkNotNull throws IllegalStateException on
        // first access to this object, so no method can run without a delegate.
        service = checkNotNull(pluggableSpi(IMiniDramaLynxViewCenterService::class.java)) {
            "no implement IMiniDramaLynxViewCenterService"
        }
    }

    override fun release(key: String) {
        service.release(key)
    }

    override fun createView(
        context: Context,
        sparkContext: SparkContext,
        key: String,
        callback: LynxViewCallback,
    ): View {
        return service.createView(context, sparkContext, key, callback)
    }

    override fun updateCard(key: String, data: String, callback: LynxViewCallback) {
        service.updateCard(key, data, callback)
    }

    override fun createCallback(
        params: Map<String, Any>,
        gurdChannels: List<String>,
        isMiniApp: Boolean,
        sessionConfig: LynxSessionConfig,
    ): LynxViewCallback {
        return service.createCallback(params, gurdChannels, isMiniApp, sessionConfig)
    }

    override fun createSparkContext(key: String, callback: LynxViewCallback): SparkContext {
        return service.createSparkContext(key, callback)
    }

    override fun openCard(sparkContext: SparkContext, key: String, callback: LynxViewCallback) {
        service.openCard(sparkContext, key, callback)
    }
}
