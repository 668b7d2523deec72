/*
 * Asks ShopifySkuCheckoutLauncher to fetch product detail for the sheet's pdp URL, source and ad,
 * using a callback tied to the sheet. Trace markers wrap the call.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.quickconversion.shopify.ui.sheet.ShopifySkuCheckoutBottomSheet
import kotlin.jvm.internal.AwS595S0100000_33

class ParseProductIdContinuation(private val sheet: ShopifySkuCheckoutBottomSheet) {
  fun invokeSuspend() {
    TraceLogger.begin("ShopifySkuCheckoutBottomSheet@a87e.parseProductId$1")
    val pdpUrl = sheet.params.pdpUrl
    ShopifySkuCheckoutLauncher.fetchProductDetail(
      pdpUrl,
      sheet.params.from,
      sheet.params.awemeRawAd,
      AwS595S0100000_33(sheet, 35)
    )
    TraceLogger.end("ShopifySkuCheckoutBottomSheet@a87e.parseProductId$1")
  }
}
