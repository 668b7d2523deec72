/*
 * Declares the recharge network calls. Each call is keyed by a merchant id plus either a product
 * code or a trade number, and takes a request object and a continuation last. Each returns Object
 * in continuation-passing style. The wrappers differ: submitPayment delivers a bare BaseResponse,
 * preDealPayment and consult deliver ApiResponse around BaseResponse, and getCashierBasicInfo
 * delivers ApiResponse of Object.
 */
package app.ui;

import com.bytedance.pipo.ttpay.recharge.network.CashierBasicInfoRequest;
import com.bytedance.pipo.ttpay.recharge.network.ConsultRequest;
import com.bytedance.pipo.ttpay.recharge.network.ConsultResponse;
import com.bytedance.pipo.ttpay.recharge.network.GetOrderInfoRequest;
import com.bytedance.pipo.ttpay.recharge.network.PreDealPaymentRequest;
import com.bytedance.pipo.ttpay.recharge.network.PreDealPaymentResponse;
import com.bytedance.pipo.ttpay.recharge.network.SubmitPaymentRequest;
import com.bytedance.pipo.ttpay.recharge.network.SubmitPaymentResponse;
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse;

/**
 * Recharge operator API surface.
 */
public interface RechargeApi2 extends Operator2 {

    /**
     * The only call keyed by productCode instead of a trade number, and the only one whose
     * continuation is a named QueryOrderStatusContinuation type.
     */
    Object getOrderInfo(String merchantId, String productCode,
                        GetOrderInfoRequest request,
                        QueryOrderStatusContinuation cont);

    Object getCashierBasicInfo(String merchantId, String tradeNumber,
                               CashierBasicInfoRequest request,
                               Continuation<? super ApiResponse<Object>> cont);

    /**
     * Unlike the other calls, no ApiResponse wrapper surrounds the result, so HTTP-level status is
     * not exposed to callers of this one.
     */
    Object submitPayment(String merchantId, String tradeNumber,
                         SubmitPaymentRequest request,
                         Continuation<? super BaseResponse<SubmitPaymentResponse>> cont);

    Object preDealPayment(String merchantId, String tradeNumber,
                          PreDealPaymentRequest request,
                          Continuation<? super ApiResponse<BaseResponse<PreDealPaymentResponse>>> cont);

    Object consult(String merchantId, String tradeNumber,
                   ConsultRequest request,
                   Continuation<? super ApiResponse<BaseResponse<ConsultResponse>>> cont);
}
