/*
 * Starts a product detail load for a checkout sheet. It normalizes the sheet's pdp URL, refreshes
 * the sheet unless the load is silent, and marks the SKU state as loading. It then hands the query
 * to ShopifyProductQuery with a callback built from the same sheet, extras and silent flag.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.quickconversion.shopify.ui.sheet.ShopifySkuCheckoutBottomSheet
import kotlin.jvm.internal.AwS79S0210000_33

class LoadProductDetailContinuation(
  private val sheet: ShopifySkuCheckoutBottomSheet,
  private val extraParams: Map<String, String>,
  private val silent: Boolean
) {
  fun invokeSuspend() {
    TraceLogger.begin("ShopifySkuCheckoutBottomSheet@a87e.loadProductDetail$1")
    try {
      val normalizedUrl = UrlNormalizer.normalize(sheet.params.pdpUrl)
      // A silent load skips marking the sheet stale and refreshing it.
      if (!silent) {
        sheet.needsRefresh = true
        sheet.refresh()
      }
      val state = sheet.skuState
      if (state != null) {
        state.loadingView.setLoading(true)
      }
      val state2 = sheet.skuState
      if (state2 != null) {
        state2.update(false)
      }
      ShopifyProductQuery.query(
        sheet.params.awemeRawAd,
        sheet.params.from,
        normalizedUrl,
        sheet.params.pdpUrl,
        sheet.sourceId,
        extraParams,
        AwS79S0210000_33(sheet, extraParams, silent, 1)
      )
    } catch (e: Exception) {
      // If any step throws before the query starts, the sheet moves to state 2 and loading is
      // switched off before the error handler runs.
      sheet.showState(2)
      val state = sheet.skuState
      if (state != null) {
        state.loadingView.setLoading(false)
      }
      sheet.handleError(e, silent)
    }
    TraceLogger.end("ShopifySkuCheckoutBottomSheet@a87e.loadProductDetail$1")
  }
}
