/*
 * Matches only the tiktok_ug_bfcm channel and registers a popup event publisher and an
 * activity-destroy listener, both bound to the page url, on its SparkContext.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext

class BfcmChannelInterceptor : SparkChannelInterceptor {

    override fun matchChannel(channel: String): Boolean {
        return "tiktok_ug_bfcm" == channel
    }

    override fun registerHandlers(context: SparkContext, url: String?, channel: String) {
        context.LJJLIIIJ(SparkPopupEventPublisher(url))
        context.LJJLIIIIJ(SparkActivityDestroyListener(url))
    }
}
