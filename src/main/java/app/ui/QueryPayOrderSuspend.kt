/*
 * Polls the view model's order status until it has left INIT or the configured number of attempts
 * runs out. Each attempt rebuilds the API client and request from the current orderInfo. It
 * serializes the order id and risk info into a GiftCardRequestWrapper and calls
 * queryDigitalGoodsOrder. A settled successful reply is saved as queryOrderResponse. Otherwise the
 * loop waits intervalSecond seconds and tries again, and after the last attempt it sets
 * queryFailed.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.biz.bnpl.network.model.BaseResponse
import com.ss.android.ugc.aweme.giftcard.checkout.GiftCardCheckoutVM
import com.ss.android.ugc.aweme.giftcard.checkout.QueryDigitalGoodsOrderRequest
import com.ss.android.ugc.aweme.giftcard.checkout.QueryDigitalGoodsOrderRespData
import com.ss.android.ugc.aweme.giftcard.network.GiftCardApi
import com.ss.android.ugc.aweme.giftcard.network.GiftCardRequestWrapper
import com.ss.android.ugc.aweme.giftcard.network.PipoResultWrapper
import kotlin.text.u

class QueryPayOrderSuspend(
    private val baseUrl: String,
    private val vm: GiftCardCheckoutVM
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("GiftCardCheckoutVM@7e05.queryPayOrder$1$2")
        val checkoutConfig = GiftCardConfigProvider.getCheckoutConfig()
        val queryConfig = checkoutConfig.queryGoodsConfig
        // This is the loop bound. For example, maxTime 3 gives attempts with i = 1, 2, 3.
        val retryCount = queryConfig.maxTime

        // The first query always runs, even when maxTime is below 1
        var i = 1
        do {
            // Message is built but not used
            "queryPayOrder, loop $i"
            val api = GiftCardApi.createGiftCardApi(baseUrl)
            // The order is read again on each attempt, so a change to vm.orderInfo between
            // attempts reaches the next request.
            val orderInfo = vm.orderInfo
            val merchantId = orderInfo?.merchantId
            val appId = orderInfo?.appId

            val riskInfo = PinEncryptor.encrypt("")
            
            val requestWrapper = QueryDigitalGoodsOrderRequest(
                orderInfo?.orderId,
                riskInfo
            )
            
            val requestJson = GsonHelper2.toJson(requestWrapper)
            val realRequest = GiftCardRequestWrapper(
                appId,
                requestJson,
                System.currentTimeMillis().toString(),
                null
            )

            val result: PipoResultWrapper = api.queryDigitalGoodsOrder(merchantId, realRequest)
            
            val queryResponse: BaseResponse<QueryDigitalGoodsOrderRespData>? = try {
                GsonProtectorUtils.fromJson(
                    GsonProviderHolder.getGson().getGson(),
                    result.response,
                    object : TypeToken<BaseResponse<QueryDigitalGoodsOrderRespData>>() {}.type
                )
            } catch (e: s) {
                null
            }

            if (queryResponse != null && queryResponse.isSuccess()) {
                val orderStatus = queryResponse.data.orderStatus
                // A successful reply whose non-null orderStatus matches the INIT check is treated
                // like a failure and falls through to the retry branch.
                if (!(orderStatus != null && u.LJIJ(orderStatus, "INIT", true))) {
                    vm.setState { copy(queryOrderResponse = queryResponse) }
                    // Ends the loop once the order has left the INIT status
                    i = retryCount
                    // The continue jumps to the while test, where ++i goes one past retryCount (3
                    // becomes 4). So no delay and no queryFailed follow a settled order.
                    continue
                }
            }
            
            // With maxTime 3 and the order still pending, attempts 1 and 2 wait and attempt 3 sets
            // queryFailed with no trailing delay. With maxTime 0 or less, the single attempt fails
            // at once because 1 >= 0.
            if (i >= retryCount) {
                vm.setState { copy(queryFailed = true) }
            } else {
                // Seconds become milliseconds here, so an intervalSecond of 2 waits 2000 ms.
                DelayHelper.delay(queryConfig.intervalSecond * 1000L)
            }
        } while (++i <= retryCount)
        
        TraceLogger.end("GiftCardCheckoutVM@7e05.queryPayOrder$1$2")
    }
}
