/*
 * Loads checkout info for the order held by the view model and stores the outcome in its state. It
 * builds a JSON body from the order id, risk info and the cashier pay info, and wraps it with the
 * app id and a timestamp. It sends the request to getCheckoutInfo under the merchant id and parses
 * the reply as BaseResponse<CheckoutInfoRespData>. A success sets checkoutResponse. A missing or
 * unsuccessful reply sets fetchFailed.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.biz.bnpl.network.model.BaseResponse
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.giftcard.checkout.GiftCardCheckoutVM
import com.ss.android.ugc.aweme.giftcard.network.GiftCardApi
import com.ss.android.ugc.aweme.giftcard.network.GiftCardRequestWrapper
import com.ss.android.ugc.aweme.giftcard.network.PipoResultWrapper
import com.ss.android.ugc.aweme.pipo.cashier.IPIPOCashierService

class FetchRemoteDataSuspend(
    private val baseUrl: String,
    private val vm: GiftCardCheckoutVM
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("GiftCardCheckoutVM@7e05.fetchRemoteData$1$2")
        val api = GiftCardApi.createGiftCardApi(baseUrl)
        // When orderInfo is null, merchantId and appId are both null and are passed on as null.
        val orderInfo = vm.orderInfo
        val merchantId = orderInfo?.merchantId
        val appId = orderInfo?.appId
        
        val requestBody = JsonObject().apply {
            addProperty("order_id", vm.orderInfo?.orderId)
            addProperty("risk_info", PinEncryptor.encrypt(""))
            // With no IPIPOCashierService plugged in, the value is null, and Gson stores
            // pay_info_str as JSON null instead of leaving it out.
            addProperty("pay_info_str", pluggableSpi(IPIPOCashierService::class.java)?.getPayInfoString())
        }

        // The body travels as a JSON string, and the third argument is the current epoch
        // milliseconds in decimal form.
        val requestWrapper = GiftCardRequestWrapper(
            appId,
            requestBody.toString(),
            System.currentTimeMillis().toString(),
            null
        )

        // 执行 API 请求
        val result: PipoResultWrapper = api.getCheckoutInfo(merchantId, requestWrapper)
        
        // A thrown s yields null, and the code below handles that as a failed fetch.
        val checkoutResponse: BaseResponse<CheckoutInfoRespData>? = try {
            GsonProtectorUtils.fromJson(
                GsonProviderHolder.getGson().getGson(),
                result.response,
                object : TypeToken<BaseResponse<CheckoutInfoRespData>>() {}.type
            )
        } catch (e: s) {
            null
        }
        
        // The session start is stamped after parsing on every path, both success and failure.
        PipoEventTracker.sessionStart = System.currentTimeMillis()
        
        // Both conditions are needed: a reply that parses but reports failure still sets
        // fetchFailed.
        if (checkoutResponse != null && checkoutResponse.isSuccess()) {
            vm.setState { copy(checkoutResponse = checkoutResponse) }
        } else {
            vm.setState { copy(fetchFailed = true) }
        }
        
        TraceLogger.end("GiftCardCheckoutVM@7e05.fetchRemoteData$1$2")
    }
}
