/*
 * Requests realtime Amazon ad info, tells the commerce video delegate about any ad info JSON on
 * the main dispatcher, then applies the result to the aweme. A null aweme still makes the request,
 * with null id and checkout data, but skips the apply step. A null result ends the request early.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.feed.amazoncheckout.AmazonAdRealtimeInfoServiceImpl
import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt
import com.ss.android.ugc.aweme.feed.model.Aweme

class AmazonRealtimeInfoFetcher(
  private val delegate: CommerceVideoDelegateKt,
  private val aweme: Aweme?,
) {
  public suspend fun request() {
    val service = AmazonAdRealtimeInfoServiceImpl.getInstance()
    val result =
        service.fetchRealtimeInfo(
            aweme?.getAid(),
            aweme?.getAwemeRawAd()?.getAmazonCheckoutData(),
        ) ?: return
    val adInfoJsonObject = result.adInfoJsonObject
    if (adInfoJsonObject != null) {
      CoroutineLauncher4.withContext(Dispatchers2.getMainDispatcher()) {
        delegate.onAdInfoUpdated(adInfoJsonObject)
      }
    }
    if (aweme != null) {
      service.applyRealtimeInfo(result, aweme)
    }
  }
}
