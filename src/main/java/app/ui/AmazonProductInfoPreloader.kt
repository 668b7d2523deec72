/*
 * Prefetches Amazon product details for an aweme's checkout data and stores the returned product
 * list back on that same checkout data.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.feed.amazoncheckout.AmazonAdRealtimeInfoServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme

class AmazonProductInfoPreloader(private val aweme: Aweme) {
  public suspend fun preload() {
    val service = AmazonAdRealtimeInfoServiceImpl.getInstance()
    val response =
        service.fetchProductDetails(aweme.getAwemeRawAd()?.getAmazonCheckoutData()) ?: return
    val productList = response.getProductList()
    // Does nothing when the raw ad or its checkout data is null.
    aweme.getAwemeRawAd()?.getAmazonCheckoutData()?.setAmazonProductDetails(productList)
  }
}
