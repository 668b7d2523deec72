/*
 * Fetches realtime Amazon checkout info for one aweme and hands it to a callback. If the service
 * returns null, nothing else runs. Otherwise the callback and the apply step both run on the main
 * dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.feed.amazoncheckout.AmazonAdRealtimeInfoServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.commercialize.amazoncheckoutad.AmazonAdRealtimeInfoResult

class AmazonProductInfoLoader(
  private val aweme: Aweme,
  private val callback: (AmazonAdRealtimeInfoResult) -> Unit,
) {
    public suspend fun getAmazonProductInfo() {
        val service = AmazonAdRealtimeInfoServiceImpl.getInstance()
        val result = service.fetchRealtimeInfo(
            aweme.getAid(),
            aweme.getAwemeRawAd()?.getAmazonCheckoutData()
        ) ?: return

        // The callback runs first, before the result is applied to the aweme.
        CoroutineLauncher4.withContext(Dispatchers2.getMainDispatcher()) {
            callback(result)
            service.applyRealtimeInfo(result, aweme)
        }
    }
}
