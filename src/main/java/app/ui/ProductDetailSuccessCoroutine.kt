/*
 * Runs the follow-up work after a product detail loads. Inside a trace span, it asks the pluggable
 * checkout service whether checkout is available for the sheet's data. A JSON-serialized
 * ExtraInfo, built from the ad's bot config extra, is sent along with it. If no service is
 * registered, no request is made, and any Exception is swallowed so that the span still ends.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.quickconversion.shopify.service.IShopifySkuCheckoutApiService
import com.ss.android.ugc.aweme.commercialize.quickconversion.shopify.ui.sheet.ShopifySkuCheckoutBottomSheet
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class ProductDetailSuccessCoroutine(private val sheet: ShopifySkuCheckoutBottomSheet) {

    suspend fun invokeSuspend() {
        TraceLogger.begin("ShopifySkuCheckoutBottomSheet@a87e.onProductDetailSuccess$2")
        try {
            pluggableSpi(IShopifySkuCheckoutApiService::class.java)?.let { service ->
                val param = sheet.extraJson ?: "{}"
                val gson = GsonHelper.getGson()
                val extra = sheet.adModel.awemeRawAd?.botConfig?.extra
                val scene = "shopify_mcp_details"
                val from = "1"
                val result = service.checkShopifyAvailable(
                    from,
                    scene,
                    param,
                    gson.toJson(ShopifySkuCheckoutBottomSheet.ExtraInfo(extra))
                )
            }
        } catch (e: Exception) {
            // 请求失败时忽略
        }
        // Sits after the try/catch, so it runs both on success and after any caught Exception.
        TraceLogger.end("ShopifySkuCheckoutBottomSheet@a87e.onProductDetailSuccess$2")
    }
}
