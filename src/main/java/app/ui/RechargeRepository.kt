/*
 * Implements the recharge service by forwarding each call to the recharge API obtained for the
 * given host, passing the URL and request through. Every method returns null when the URL is null,
 * the host is null, or no API is returned for the host. Four methods return the API result as it
 * is. Only payment submission post-processes its result, parsing a field of the response data into
 * a typed submit-payment response.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.pipo.ttpay.recharge.network.CashierBasicInfoRequest
import com.bytedance.pipo.ttpay.recharge.network.ConsultRequest
import com.bytedance.pipo.ttpay.recharge.network.ConsultResponse
import com.bytedance.pipo.ttpay.recharge.network.GetOrderInfoRequest
import com.bytedance.pipo.ttpay.recharge.network.PreDealPaymentRequest
import com.bytedance.pipo.ttpay.recharge.network.PreDealPaymentResponse
import com.bytedance.pipo.ttpay.recharge.network.RechargeApi
import com.bytedance.pipo.ttpay.recharge.network.Response
import com.bytedance.pipo.ttpay.recharge.network.SubmitPaymentRequest
import com.bytedance.pipo.ttpay.recharge.network.SubmitPaymentResponse
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse

class RechargeRepository : RechargeService {

    override suspend fun cashierBasicInfo(
        host: String?,
        url: String?,
        request: CashierBasicInfoRequest
    ): ApiResponse<Any>? {
        // The URL is checked before the host; a null for either skips the network call.
        if (url == null) return null
        return host?.let {
            RechargeApi.getRechargeApi(host)?.cashierBasicInfo(url, request)
        }
    }

    override suspend fun getOrderInfo(
        host: String?,
        url: String?,
        request: GetOrderInfoRequest
    ): Any? {
        if (url == null) return null
        return host?.let {
            RechargeApi.getRechargeApi(host)?.getOrderInfo(url, request)
        }
    }

    override suspend fun preDealPayment(
        host: String?,
        url: String?,
        request: PreDealPaymentRequest
    ): ApiResponse<BaseResponse<PreDealPaymentResponse>>? {
        if (url == null) return null
        return host?.let {
            RechargeApi.getRechargeApi(host)?.preDealPaymentInfo(url, request)
        }
    }

    override suspend fun consult(
        host: String?,
        url: String?,
        request: ConsultRequest
    ): ApiResponse<BaseResponse<ConsultResponse>>? {
        if (url == null) return null
        return host?.let { RechargeApi.getRechargeApi(host)?.consult(url, request) }
    }

    /**
     * Unlike the other methods, returns the parsed body rather than the API response wrapper.
     */
    override suspend fun submitPayment(
        host: String?,
        url: String?,
        request: SubmitPaymentRequest
    ): BaseResponse<SubmitPaymentResponse>? {
        if (url == null) return null
        return host?.let {
            // The call's data is cast to Response, and a non-null value of another type throws
            // ClassCastException. Its response field is parsed with the shared Gson into the type
            // from SubmitPaymentResponseType. Null data or a null API result gives null.
            val paymentResponse = RechargeApi.getRechargeApi(host)?.submitPayment(url, request)
            (paymentResponse?.data as Response?)?.let { response ->
                GsonProtectorUtils.fromJson(
                    GsonProvider.getGson(),
                    response.response,
                    SubmitPaymentResponseType().type
                )
            }
        }
    }
}
